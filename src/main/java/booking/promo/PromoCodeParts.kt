package booking.promo

import app.layout.IntrinsicHeight
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior
import toothpick.config.Module
import ui.scrim.ScrimInfo

/** The scrim looks the promo sheet switches between. */
val ScrimInfo.Factory.Factory2: ScrimInfo.Factory get() = this

/** The sheet's two heights: its content's own height, and the height its container allows. */
val WrapContentHeight: IntrinsicHeight get() = app.layout.WrapContentHeight.INSTANCE
val ConstrainedHeight: IntrinsicHeight get() = app.layout.ConstrainedHeight.INSTANCE

/** The sheet's current height; setting it makes it one of the sheet's heights and moves there. */
var SquireBottomSheetBehavior<*>.appearance: IntrinsicHeight?
    get() = controller.currentAppearance
    set(value) {
        if (value != null) setBottomSheetAppearance(value) else setCurrentAppearance(null)
    }

/** Sets the sheet's scrim look. */
fun SquireBottomSheetBehavior<*>.setAppearanceFactory(scrim: ScrimInfo) {
    scrimInfo = scrim
}

/**
 * Calls onAppearanceIdle each time the sheet settles at a height; bouncing tells whether it is on
 * its way out (being dismissed).
 */
fun SquireBottomSheetBehavior<*>.addAppearanceCallback(onAppearanceIdle: (IntrinsicHeight, Boolean) -> Unit) {
    listeners.add(object : SquireBottomSheetBehavior.AppearanceListener {
        override fun onAppearanceChanged(appearance: IntrinsicHeight, bouncing: Boolean) =
            onAppearanceIdle(appearance, bouncing)

        override fun onAppearanceSlide(currentAppearance: IntrinsicHeight, nextAppearance: IntrinsicHeight, slideProgress: Float) = Unit
    })
}

/** The promo sheet's own scope binds the sheet itself. */
class PromoModule(fragment: PromoCodeFragment) : Module() {
    init {
        bind(PromoCodeFragment::class.java).toInstance(fragment)
    }
}
