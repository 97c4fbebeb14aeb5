package com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock

import android.os.Parcel
import android.os.Parcelable
import com.privovik.alerts.AlertShower
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.repositories.BarberRepository
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.data.BookingLorviDorUnlockArgs
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick's factory for the barber unlock screen's Deps (found by name: BookingLorviDorUnlock$Deps__Factory). Builds a new Deps on every call
 * from the scope it is given; nothing is cached, scoped or released.
 */
class `BookingLorviDorUnlock$Deps__Factory` : Factory<BookingLorviDorUnlock.Deps> {

    override fun createInstance(scope: Scope): BookingLorviDorUnlock.Deps {
        // Instances are fetched in the order of the Deps constructor parameters.
        val targetScope = getTargetScope(scope)
        return BookingLorviDorUnlock.Deps(
            targetScope.getInstance(BookingLorviDorUnlockArgs::class.java),
            targetScope.getInstance(BarberRepository::class.java),
            targetScope.getInstance(ErrorDelegate::class.java),
            targetScope.getInstance(AlertShower.AlertEvent::class.java),
            targetScope.getInstance(BookingLorviDorUnlock.ParentListener::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
