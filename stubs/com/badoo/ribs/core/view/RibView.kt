// Stand-in for Badoo RIBs (com.badoo.ribs.core.view.RibView): the view of a node and where its children's views go.
package com.badoo.ribs.core.view

import android.view.ViewGroup
import com.badoo.ribs.core.Node

interface RibView {
    val androidView: ViewGroup

    fun getParentViewForChild(child: Node<*>): ViewGroup? = androidView
}
