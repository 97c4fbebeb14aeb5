package app.divider2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration @JvmOverloads constructor(
    val spacing: Int,
    private val includeStart: Boolean = false,
    private val includeEnd: Boolean = false
) : RecyclerView.ItemDecoration() {

    /** Kotlin's defaults call from Java: bits 2 and 4 of [mask] leave includeStart and includeEnd false. */
    constructor(spacing: Int, includeStart: Boolean, includeEnd: Boolean, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?) :
        this(spacing, includeStart && mask and 2 == 0, includeEnd && mask and 4 == 0)

    /**
     * Throws IllegalStateException unless the layout manager is a LinearLayoutManager or a
     * subclass of it.
     */
    private fun getOrientation(view: RecyclerView): Int {
        if (view.layoutManager is LinearLayoutManager) {
            val layoutManager: LinearLayoutManager = view.layoutManager as LinearLayoutManager
            return layoutManager.orientation
        } else {
            throw IllegalStateException("SpaceItemDecoration can only be used with a LinearLayoutManager.")
        }
    }

    /**
     * Example with three items, spacing 8 and no flags: item 0 gets bottom 8, item 1 gets top 8
     * and bottom 8, item 2 gets top 8. Each gap between items is 16.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Zero or negative spacing adds no offsets.
        if (spacing <= 0) return

        // Leading spacing for every item after the first, and for the first one when includeStart is set
        if (includeStart && parent.getChildLayoutPosition(view) < 1 || parent.getChildLayoutPosition(view) >= 1) {
            if (getOrientation(parent) == RecyclerView.VERTICAL) {
                outRect.top = spacing
            } else {
                outRect.left = spacing
            }
        }

        // Trailing spacing for every item before the last, and for the last one when includeEnd is set
        if (includeEnd && parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1 ||
            parent.getChildLayoutPosition(view) < (parent.adapter?.itemCount ?: 0) - 1) {
            if (getOrientation(parent) == RecyclerView.VERTICAL) {
                outRect.bottom = spacing
            } else {
                outRect.right = spacing
            }
        }
    }
}
