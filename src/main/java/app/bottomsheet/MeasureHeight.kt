package app.bottomsheet

import android.view.View

/**
 * The height this view takes in a sheet as wide as [widthMeasureSpec] allows and at most [maxHeight] tall. The view
 * is measured again when [remeasure] is set, when it asks for a layout or when it was never measured; otherwise its
 * last measured height stands. A view that is gone takes no height.
 */
internal fun View.measureHeight(widthMeasureSpec: Int, maxHeight: Int, remeasure: Boolean): Int? {
    if (visibility == View.GONE) return 0
    if (remeasure || isLayoutRequested || measuredHeight == 0) {
        measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))
    }
    return measuredHeight
}
