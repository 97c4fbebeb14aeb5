package app.divider2

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import com.privovik.squireui.widgets.CardBorderLayout

/**
 * Paints the border of [layout] in the colour that the animation has reached ([kind] is the border's
 * animation number; its only use, 2, is the stroke colour pulse).
 */
class StrokeColorListener(
    val layout: CardBorderLayout,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        layout.bgShapeDrawable.strokeColor = ColorStateList.valueOf(animation.animatedValue as Int)
    }
}
