/*
 * A RecyclerView whose height can be capped by maxHeight, which is read in pixels from its
 * styleable attribute.
 */
package com.privovik.squireui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.privovik.SquireMOTW.R
import androidx.recyclerview.widget.RecyclerView

open class ConstrainedHeightRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

  var maxHeight: Int = 0

  init {
    val array = context.obtainStyledAttributes(attrs, R.styleable.ConstrainedHeightRecyclerView)
    // getLayoutDimension can also return the negative match_parent and wrap_content codes, which
    // fail the check in onMeasure and leave no cap.
    maxHeight = array.getLayoutDimension(0, maxHeight)
    array.recycle()
  }

  override fun onMeasure(widthSpec: Int, heightSpec: Int) {
    var heightSpec = heightSpec
    if (maxHeight > 0) {
      // Replaces the parent's spec: with maxHeight at 300 px, 120 px of content measures 120 and
      // 800 px measures 300.
      heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
    }
    super.onMeasure(widthSpec, heightSpec)
  }
}
