package com.privovik.squireui.inputs

import android.view.View

/**
 * Runs when a height animation of [view] has ended (passed to SelectCountryWidget.animateHeight): does [doOnEnd],
 * then has [view] laid out again at its final height.
 */
class HeightAnimationListener(
  private val view: View,
  private val doOnEnd: () -> Unit
) : () -> Unit {

  override fun invoke() {
    doOnEnd()
    view.requestLayout()
  }
}
