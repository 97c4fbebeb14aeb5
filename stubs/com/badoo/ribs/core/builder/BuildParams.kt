// Stand-in for Badoo RIBs (com.badoo.ribs.core.builder.BuildParams): a build's payload and its BuildContext.
package com.badoo.ribs.core.builder

import android.os.Bundle
import com.badoo.ribs.core.Rib

class BuildParams<T> @JvmOverloads constructor(
    val payload: T,
    val buildContext: BuildContext,
    /** Set by the Builder that built the node; null for nodes built by hand. */
    val identifier: Rib.Identifier? = null,
) {
    val savedInstanceState: Bundle?
        get() = buildContext.savedInstanceState

    companion object {
        /** Params of a root node with no payload and no saved state. */
        @JvmStatic
        fun Empty(): BuildParams<Nothing?> = BuildParams(null, BuildContext.root(null))
    }
}
