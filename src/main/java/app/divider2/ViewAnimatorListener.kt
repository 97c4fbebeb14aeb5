package app.divider2

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.privovik.squireui.widgets.CardBorderLayout
import com.privovik.squireui.widgets.ServiceWidget
import android.view.View

/**
 * kind picks the target type: 0 sets a Float stroke width, 1 sets an Int title height, anything
 * else sets an Int width on a view. A mismatched target throws ClassCastException.
 */
class ViewAnimatorListener(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as CardBorderLayout).bgShapeDrawable.strokeWidth =
                animation.animatedValue as Float
            1 -> (target as ServiceWidget).titleView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = animation.animatedValue as Int
            }
            else -> (target as View).updateLayoutParams<ViewGroup.LayoutParams> { width = animation.animatedValue as Int }
        }

    }
}
