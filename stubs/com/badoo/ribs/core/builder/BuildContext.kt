// Stand-in for Badoo RIBs (com.badoo.ribs.core.builder.BuildContext): where a node is built (its parent, saved state).
package com.badoo.ribs.core.builder

import android.os.Bundle
import com.badoo.ribs.core.Node

class BuildContext(
    val parent: Node<*>?,
    val savedInstanceState: Bundle?,
) {
    companion object {
        @JvmStatic
        fun root(savedInstanceState: Bundle?): BuildContext = BuildContext(null, savedInstanceState)
    }
}
