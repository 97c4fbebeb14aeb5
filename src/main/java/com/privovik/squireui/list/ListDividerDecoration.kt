/*
 * Draws a divider line in the theme's divider colour along the bottom edge of each visible row.
 */
package com.privovik.squireui.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import app.ui.DimenUtils
import com.privovik.SquireMOTW.R

/** Draws a hairline divider under every row of a list but the last. */
class ListDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

  private val paint = Paint().apply {
    color = DimenUtils.themeColor(context, R.attr.squireColorDividerOnSurface)
    // 1 dp is converted to pixels, so at density 3 the stroke is 3 px.
    strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics)
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    val last = state.itemCount - 1
    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      // This compares the row's adapter position with the last item, not the last child view. A
      // row that is last on screen keeps its line while more rows follow below.
      if (parent.getChildAdapterPosition(child) == last) continue
      // Adding translationY keeps the line under a row while that row animates.
      val y = child.bottom + child.translationY
      canvas.drawLine(child.left.toFloat(), y, child.right.toFloat(), y, paint)
    }
  }
}
