/*
 * A GridLayoutManager whose scrolling can be switched off through a mutable flag, while span
 * layout is kept.
 */
package com.privovik.squireui.list.layoutmanager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

class SquireGridLayoutManager : GridLayoutManager {

  /**
   * The flag is read on every canScroll query, so a change applies at the next scroll attempt.
   * When it is false, both methods return false whatever the orientation.
   */
  var scrollEnabled = true

  constructor(
    context: Context,
    spanCount: Int
  ) : super(context, spanCount)

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
  ) : super(context, attrs, defStyleAttr, defStyleRes)

  constructor(
    context: Context,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean
  ) : super(context, spanCount, orientation, reverseLayout)

  override fun canScrollHorizontally(): Boolean {
    return scrollEnabled && super.canScrollHorizontally()
  }

  override fun canScrollVertically(): Boolean {
    return scrollEnabled && super.canScrollVertically()
  }
}
