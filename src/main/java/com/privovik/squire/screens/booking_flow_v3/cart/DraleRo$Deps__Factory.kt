/*
 * Toothpick factory for DraleRo.Deps. Each createInstance call builds a new Deps from four
 * instances looked up in the requesting scope, and no scope, singleton or releasable annotation
 * changes that.
 */
package com.privovik.squire.screens.booking_flow_v3.cart

import ui.booking.BookingStepFlow
import ui.booking.OverlayStateFlow
import toothpick.Factory
import toothpick.Scope

/** Factory for [DraleRo.Deps]. */
class `DraleRo$Deps__Factory` : Factory<DraleRo.Deps> {

  override fun createInstance(scope: Scope): DraleRo.Deps {
    return createInternal(scope)
  }

  /**
   * Returning the scope unchanged means the four dependencies resolve in whichever scope asks for
   * Deps.
   */
  override fun getTargetScope(scope: Scope) = scope

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  private fun createInternal(scope: Scope): DraleRo.Deps {
    val targetScope = getTargetScope(scope)
    return DraleRo.Deps(
        inputs = targetScope.getInstance(DraleRo.ActionFlow::class.java),
        currentScreenInput = targetScope.getInstance(BookingStepFlow::class.java),
        overlayShowingInput = targetScope.getInstance(OverlayStateFlow::class.java),
        parentListener = targetScope.getInstance(DraleRo.ParentListener::class.java))
  }
}
