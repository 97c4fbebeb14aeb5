/*
 * Makes a group of views in a ConstraintLayout share the width of the widest one. After each
 * measure pass it finds the natural width of every referenced view. After layout it writes that
 * width into the layout params of any view whose measured width differs, which asks for another
 * layout pass until all the widths match.
 */
package com.privovik.squireui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout

class GreatestWidthHelper @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
  : ConstraintHelper(context, attrs, defStyleAttr) {

  var maxWidth: Int = 0

  // Finds the widest of the referenced views
  override fun updatePostMeasure(container: ConstraintLayout) {
    maxWidth = 0
    // mIds and mCount come from ConstraintHelper and list the views this helper references; with
    // none, maxWidth stays 0.
    for (i in 0 until mCount) {
      val view = container.getViewById(mIds[i])
      val width = view.measuredWidth
      val height = view.measuredHeight
      // Unspecified width with the current exact height gives the view's natural width, so natural
      // widths of 80 and 120 px leave maxWidth at 120.
      view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                   View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
      if (view.measuredWidth > maxWidth) {
        maxWidth = view.measuredWidth
      }
      // Restores the size the layout had measured for the view, so this probe leaves the pass in
      // progress unchanged.
      view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                   View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }
  }

  // Gives every referenced view the widest width
  override fun updatePostLayout(container: ConstraintLayout) {

    for (i in 0 until mCount) {
      val view = container.getViewById(mIds[i])

      // Only views whose width differs get new params, so once every view measures at maxWidth
      // this loop requests nothing more.
      if (view.measuredWidth != maxWidth) {
        val params = view.layoutParams
        params.width = maxWidth
        view.layoutParams = params
      }
    }
  }
}
