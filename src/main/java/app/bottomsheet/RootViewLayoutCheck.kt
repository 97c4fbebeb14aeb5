package app.bottomsheet

import com.privovik.common.presentation.fragments.bottom_sheet.views.BottomSheetRootView

/**
 * The root view keeps its motionLayoutCheck flag private (set when a height change or a layout
 * request mid-draw came from a MotionLayout, cleared on layout); the appearance controller reads
 * it to skip remeasuring while a MotionLayout animates. Null when no check is pending.
 */
internal val BottomSheetRootView.motionLayoutCheck: Boolean?
    get() = motionLayoutCheckField.get(this) as Boolean?

private val motionLayoutCheckField by lazy(LazyThreadSafetyMode.PUBLICATION) {
    BottomSheetRootView::class.java.getDeclaredField("motionLayoutCheck").apply { isAccessible = true }
}
