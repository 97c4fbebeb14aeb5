// Stand-in for Badoo RIBs (com.badoo.ribs.core.builder.SimpleBuilder): a Builder without a payload.
package com.badoo.ribs.core.builder

import com.badoo.ribs.core.Rib

/** [D] names the dependency the builder was made with (the app's builders keep it in their own field). */
abstract class SimpleBuilder<D, T : Rib>(rib: Rib) : Builder<Nothing?, T>(rib) {

    fun build(buildContext: BuildContext): T = build(buildContext, null)
}
