/*
 * On each animation frame, writes the given animator's current Int value as the country widget's
 * layout height and reassigns the layout params so the widget lays out again.
 */
package app.divider2

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.privovik.squireui.widgets.SelectCountryWidget

class CountryWidgetHeightListener(
    val animator: ValueAnimator,
    val countryWidget: SelectCountryWidget
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(countryWidget) {
            val params: ViewGroup.LayoutParams = layoutParams
            params.height = animator.animatedValue as Int
            layoutParams = params
        }

    }
}
