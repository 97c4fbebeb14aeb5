/*
 * Drives a MotionLayout transition from a parent AppBarLayout's scroll offset. It registers for
 * that offset once attached and scales the app bar's elevation by the same collapse ratio.
 */
package com.privovik.squireui.layouts

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout
import app.ui.dpToPx

class CollapsingToolbarLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {

  private val elevation = 8.dpToPx(resources).toFloat()

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
  }

  override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
    // Offset -150 in a range of 300 gives 0.5, which means half the transition progress and half
    // of the 8dp elevation.
    val ratio = -verticalOffset / appBarLayout!!.totalScrollRange.toFloat()
    progress = ratio
    val newElevation = elevation * ratio
    (parent as? AppBarLayout)?.elevation = newElevation
  }
}
