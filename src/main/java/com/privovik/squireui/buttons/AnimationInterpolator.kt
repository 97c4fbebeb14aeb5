package com.privovik.squireui.buttons

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * The easing of the squire buttons' slide in and out: a standard ease-in-out curve.
 */
class AnimationInterpolator : Interpolator {
  private val curve = PathInterpolatorCompat.create(0.4f, 0f, 0.2f, 1f)

  override fun getInterpolation(input: Float): Float = curve.getInterpolation(input)
}
