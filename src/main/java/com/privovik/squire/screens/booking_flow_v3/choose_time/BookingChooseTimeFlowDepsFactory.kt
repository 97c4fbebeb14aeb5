/*
 * Builds Deps for Toothpick dependency injection by looking up its three constructor values in the
 * scope it is given. The factory reports no scope, singleton or releasable annotation.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time

import com.privovik.squire.screens.booking_flow_v3.choose_time.data.BookingChooseTimeFlowArgs
import com.github.terrakok.cicerone.Router
import toothpick.Factory
import toothpick.Scope

class `BookingChooseTimeFlow$Deps__Factory`: Factory<BookingChooseTimeFlow.Deps> {
  /**
   * Returns the caller's scope unchanged, so every lookup below resolves from that scope and its
   * parents.
   */
  override fun getTargetScope(scope: Scope) = scope
  override fun hasScopeAnnotation() = false
  override fun hasProvidesSingletonAnnotation() = false
  override fun hasProvidesReleasableAnnotation() = false
  override fun hasSingletonAnnotation() = false
  override fun hasReleasableAnnotation() = false

  override fun createInstance(scope: Scope): BookingChooseTimeFlow.Deps {
    val targetScope = getTargetScope(scope)
    // Values are fetched in constructor order: args, router, then parentListener. A missing
    // binding for any of them makes creation fail.
    return BookingChooseTimeFlow.Deps(targetScope.getInstance(BookingChooseTimeFlowArgs::class.java), targetScope.getInstance(Router::class.java), targetScope.getInstance(
      BookingChooseTimeFlow.ParentListener::class.java))
  }
}
