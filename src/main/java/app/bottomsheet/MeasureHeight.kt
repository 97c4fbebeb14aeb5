package app.bottomsheet

import android.view.View

/**
 * The height this view takes in a sheet as wide as [widthMeasureSpec] allows and at most [maxHeight] tall. The view
 * is measured at each call, whatever [remeasure] says: its last measured height may have been taken within the
 * sheet's own height (a hidden sheet is measured by its parent), and rows that came since (a list's) would then never
 * make the sheet grow. A view that is gone takes no height.
 */
internal fun View.measureHeight(widthMeasureSpec: Int, maxHeight: Int, remeasure: Boolean): Int? {
    if (visibility == View.GONE) return 0
    measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))
    return measuredHeight
}
