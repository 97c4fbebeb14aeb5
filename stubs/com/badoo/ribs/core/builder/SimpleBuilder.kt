// Stand-in for Badoo RIBs (com.badoo.ribs.core.builder.SimpleBuilder): a Builder without a payload.
package com.badoo.ribs.core.builder

import com.badoo.ribs.core.Rib

abstract class SimpleBuilder<T : Rib>(rib: Rib) : Builder<Nothing?, T>(rib) {

    fun build(buildContext: BuildContext): T = build(buildContext, null)
}
