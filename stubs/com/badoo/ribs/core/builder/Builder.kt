// Stand-in for Badoo RIBs (com.badoo.ribs.core.builder.Builder): builds a node from a BuildContext and a payload.
package com.badoo.ribs.core.builder

import com.badoo.ribs.core.Rib

abstract class Builder<P, T : Rib>(val rib: Rib) {

    fun build(buildContext: BuildContext, payload: P): T =
        build(BuildParams(payload, buildContext, Rib.Identifier(rib)))

    protected abstract fun build(buildParams: BuildParams<P>): T
}
