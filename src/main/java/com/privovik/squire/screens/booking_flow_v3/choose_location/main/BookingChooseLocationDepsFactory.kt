/*
 * Builds BookingChooseLocationDeps for Toothpick by taking each of its eight constructor arguments
 * from the scope that asked for it. The annotation flags all report false, so the scope treats the
 * class as unscoped and creates a new instance on each request instead of caching one.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.main

import app.booking.chooselocation2.ChooseLocationListener
import app.booking.chooselocation2.LocationEventChannel
import app.location.LocationSource
import app.permissions2.PermissionGateway
import com.github.terrakok.cicerone.Router
import com.privovik.common.external.MapsNavigator
import com.privovik.squire.data.features.shops.ShopsRepository
import com.privovik.squire.screens.booking_flow_v3.choose_location.data.BookingChooseLocationFlowArgs
import toothpick.Factory
import toothpick.Scope

class BookingChooseLocationDeps__Factory : Factory<BookingChooseLocationDeps> {
  override fun createInstance(scope: Scope): BookingChooseLocationDeps {
    val targetScope: Scope = getTargetScope(scope)
    // Arguments are fetched in the constructor's parameter order. Adding, removing or reordering a
    // BookingChooseLocationDeps parameter needs the same change here, and a type the scope cannot
    // supply makes getInstance fail.
    return BookingChooseLocationDeps(
        targetScope.getInstance(BookingChooseLocationFlowArgs::class.java),
        targetScope.getInstance(ShopsRepository::class.java),
        targetScope.getInstance(LocationSource::class.java),
        targetScope.getInstance(ChooseLocationListener::class.java),
        targetScope.getInstance(LocationEventChannel::class.java),
        targetScope.getInstance(MapsNavigator::class.java),
        targetScope.getInstance(Router::class.java),
        targetScope.getInstance(PermissionGateway::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
