package com.privovik.squire.screens.booking_flow_v3.choose_location.flow

import android.os.Parcelable
import app.booking.chooselocation2.LocationEventChannel
import app.booking.chooselocation2.LocationSearchEffect
import com.github.terrakok.cicerone.Router
import com.privovik.features.permissions.Permissions
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import toothpick.Factory
import toothpick.Scope
import ui.booking.BookingStepFlow

/**
 * Toothpick's factory for the choose-location flow's Deps (found by name: BookingChooseLocationFlow$Deps__Factory). Builds a new Deps on every call
 * from the scope it is given; nothing is cached, scoped or released.
 */
class `BookingChooseLocationFlow$Deps__Factory` : Factory<BookingChooseLocationFlow.Deps> {

    override fun createInstance(scope: Scope): BookingChooseLocationFlow.Deps {
        // Instances are fetched in the order of the Deps constructor parameters.
        val targetScope = getTargetScope(scope)
        return BookingChooseLocationFlow.Deps(
            targetScope.getInstance(Router::class.java),
            targetScope.getInstance(BookingChooseLocationFlow.ParentListener::class.java),
            targetScope.getInstance(LocationEventChannel::class.java),
            targetScope.getInstance(BookingFlow.BookingState::class.java),
            targetScope.getInstance(BookingStepFlow::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
