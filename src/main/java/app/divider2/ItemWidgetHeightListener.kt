/*
 * Same per-frame update for an item widget: the animator's current Int value becomes its layout
 * height, and reassigning the params makes it lay out again.
 */
package app.divider2

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.privovik.squireui.widgets.SelectItemWidget

class ItemWidgetHeightListener(
    val animator: ValueAnimator,
    val itemWidget: SelectItemWidget
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(itemWidget) {
            val params: ViewGroup.LayoutParams = layoutParams
            params.height = animator.animatedValue as Int
            layoutParams = params
        }
    }
}
