/*
 * Measures the frame with its width spec in both dimensions, so the height follows the width.
 */
package com.privovik.squireui.layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquareFrameLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    // The parent's height constraint is ignored entirely.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec)
  }
}
