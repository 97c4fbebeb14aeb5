/*
 * Builds Deps for Toothpick by looking up the args, Router and InstagramNavigator in the scope it
 * is given. All three must be resolvable from that scope. The false annotation flags tell
 * Toothpick that Deps is neither a singleton nor a scoped binding.
 */
package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info

import com.privovik.common.external.InstagramNavigator
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.BookingLorviDorInstagramInfo.Deps
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.data.BookingLorviDorInstagramInfoArgs
import toothpick.Factory
import toothpick.Scope
import com.github.terrakok.cicerone.Router

// Toothpick resolves this factory by the "<class>__Factory" name
class `BookingLorviDorInstagramInfo$Deps__Factory`: Factory<Deps> {
  override fun createInstance(scope: Scope): Deps {
    // getTargetScope returns its argument unchanged, so the lookups below run in whatever scope
    // asked for Deps.
    val targetScope = getTargetScope(scope)
    return Deps(
      args = targetScope.getInstance(BookingLorviDorInstagramInfoArgs::class.java),
      router = targetScope.getInstance(Router::class.java),
      instagramNavigator = targetScope.getInstance(InstagramNavigator::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false
}
