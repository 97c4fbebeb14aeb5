package appointment.details

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.privovik.squireui.widgets.CardBorderLayout

/**
 * Insets the border of [layout] by the margin that the animation has reached, so the border grows out to the
 * layout's edges as the margin falls to 0 ([kind] is the border's animation number; its only use is 2).
 */
class ScaleUpListener(
    val layout: CardBorderLayout,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val margin = animation.animatedValue as Int
        layout.borderView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(margin, margin, margin, margin)
        }
    }
}
