// Stand-in for Hood (at.favre.lib.hood.view.HoodDebugPageView): the debug page container; it lists the rows of the pages
// it is given, one below the other, and refresh reads every row's value again.
package at.favre.lib.hood.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import at.favre.lib.hood.interfaces.Pages

class HoodDebugPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var pages: Pages? = null

    fun setPageData(pages: Pages) {
        this.pages = pages
        removeAllViews()
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        pages.getList().forEach { page ->
            page.getEntries().forEach { entry -> rows.addView(entry.createView(context)) }
        }
        addView(ScrollView(context).apply { addView(rows) })
    }

    fun getPages(): Pages? = pages

    fun refresh() {
        pages?.getList()?.forEach { page -> page.getEntries().forEach { it.refresh() } }
        requestLayout()
        invalidate()
    }
}
