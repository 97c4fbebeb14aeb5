package com.privovik.squire.screens.booking_flow_v3.cart.promo

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import app.state.TimedEvent as TimestampedEvent
import app.state.withEffects
import com.privovik.alerts.AlertShower
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.cart.promo.PromoNotifyParentEffect
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick's factory for the promo-code sheet's Deps (found by name: BookingPromoCode$Deps__Factory). Builds a new Deps on every call
 * from the scope it is given; nothing is cached, scoped or released.
 */
class `BookingPromoCode$Deps__Factory` : Factory<BookingPromoCode.Deps> {

    override fun createInstance(scope: Scope): BookingPromoCode.Deps {
        // Instances are fetched in the order of the Deps constructor parameters.
        val targetScope = getTargetScope(scope)
        return BookingPromoCode.Deps(
            targetScope.getInstance(BookingPromoCode.MessageChannel::class.java),
            targetScope.getInstance(BookingPromoCode.PromoListener::class.java),
            targetScope.getInstance(AlertShower.AlertEvent::class.java),
            targetScope.getInstance(ErrorDelegate::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
