package app.divider2

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import com.privovik.squireui.widgets.CardBorderLayout

/**
 * Animates a card border's stroke colour: each animated ARGB value becomes the stroke colour of the
 * border's shape. [kind] tells the animations of the border apart; only the stroke colour uses this
 * listener.
 */
class StrokeColorListener(private val target: CardBorderLayout, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        target.bgShapeDrawable.strokeColor = ColorStateList.valueOf(animation.animatedValue as Int)
    }
}
