package app.divider2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration as ListDivider
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider line after each row of a list. Rows whose adapter positions are in
 * firstDividerOverlay get no room for it, so their divider is drawn over the row's bottom edge.
 */
class DividerDecoration(
    context: Context,
    private val firstDividerOverlay: Set<Int> = emptySet(),
    orientation: Int,
) : RecyclerView.ItemDecoration() {

    private val divider = ListDivider(context, orientation)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider.onDraw(c, parent, state)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) in firstDividerOverlay) {
            outRect.setEmpty()
        } else {
            divider.getItemOffsets(outRect, view, parent, state)
        }
    }
}
