// Stand-in for Hood (at.favre.lib.hood.view.HoodDebugPageView): the debug page container; refresh redraws what it shows.
package at.favre.lib.hood.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class HoodDebugPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun refresh() {
        requestLayout()
        invalidate()
    }
}
