@file:JvmName("RecyclerLifecycle")

package app.recycler

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Ties [list] to [fragment]'s view: when that view is destroyed, the list stops scrolling and ends its running item
 * animations, so nothing keeps animating rows of a view that is gone. Call it once the view exists (onViewCreated).
 */
fun bindLifecycle(fragment: Fragment, list: RecyclerView) {
    fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            list.stopScroll()
            list.itemAnimator?.endAnimations()
        }
    })
}
