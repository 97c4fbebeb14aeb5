package app.divider2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a grid (or a row) apart: half the gap on every side of each item, so two
 * neighbours stand a whole gap apart.
 */
class GridGapDecoration(private val gap: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = gap / 2
        outRect.set(half, half, gap - half, gap - half)
    }
}
