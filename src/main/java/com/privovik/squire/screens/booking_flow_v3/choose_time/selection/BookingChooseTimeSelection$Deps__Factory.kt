/*
 * Assembles the time selection screen's Deps from a Toothpick scope: its args, router, error
 * delegate, alert channel, parent listener, booking flow state, availability repository and step
 * flow. createInstance looks up each one in the scope that getTargetScope picks, which is the
 * scope it was given. Because every annotation flag answers false, Toothpick asks this factory
 * again whenever Deps is injected.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import android.os.Parcel
import android.os.Parcelable
import api.availability.BarberAlternatives
import api.availability.DayStatus
import app.booking.choosetime.LoadBarberAlternativesForDate
import app.booking.choosetime.LoadBarberAlternativesForDateTime
import app.booking.choosetime.LoadBarberAvailability
import app.booking.choosetime.LoadBarberNextAvailableTimeAfterDate
import app.booking.choosetime.LoadShopAlternativesForDate
import app.booking.choosetime.LoadShopAlternativesForDateTime
import app.booking.choosetime.LoadShopAvailability
import app.booking.choosetime.LoadShopNextAvailableTimeAfterDate
import app.booking.mappers.SendToolbarInputEffect
import app.error.text.ApiResult
import app.state.ReducerProvider
import app.state.Update
import app.util.DateUtils as RealmCloser
import com.github.terrakok.cicerone.Router
import com.privovik.SquireMOTW.BuildConfig
import com.privovik.SquireMOTW.R
import com.privovik.alerts.AlertShower
import com.privovik.common.data.service.Service
import com.privovik.common.logging.ErrorReporter
import com.privovik.common.utils.AssertionException
import com.privovik.resources.Text
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.features.times.AvailabilityTimesRepository
import com.privovik.squire.data.features.times.DateTimeInfo
import com.privovik.squire.data.features.times.DayInfo
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.data.BookingChooseTimeSelectionArgs
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import javax.inject.Inject
import toothpick.Factory
import toothpick.Scope
import ui.booking.BookingStepFlow

/**
 * Toothpick's factory for the time selection screen's Deps (found by name: BookingChooseTimeSelection$Deps__Factory). Builds a new Deps on every call
 * from the scope it is given; nothing is cached, scoped or released.
 */
class `BookingChooseTimeSelection$Deps__Factory` : Factory<BookingChooseTimeSelection.Deps> {

    /**
     * Each of the eight types has to be resolvable from the scope passed in, or from its parents,
     * when the screen asks for its Deps.
     */
    override fun createInstance(scope: Scope): BookingChooseTimeSelection.Deps {
        // Instances are fetched in the order of the Deps constructor parameters.
        val targetScope = getTargetScope(scope)
        // The arguments are positional, so a parameter added to or moved in the Deps constructor
        // needs a matching lookup at the same place in this list.
        return BookingChooseTimeSelection.Deps(
            targetScope.getInstance(BookingChooseTimeSelectionArgs::class.java),
            targetScope.getInstance(Router::class.java),
            targetScope.getInstance(ErrorDelegate::class.java),
            targetScope.getInstance(AlertShower.AlertEvent::class.java),
            targetScope.getInstance(BookingChooseTimeSelection.ParentListener::class.java),
            targetScope.getInstance(BookingFlow.BookingState::class.java),
            targetScope.getInstance(AvailabilityTimesRepository::class.java),
            targetScope.getInstance(BookingStepFlow::class.java),
        )
    }

    /**
     * Returning the given scope means all lookups run in the caller's scope. Without a scope
     * annotation there is no ancestor scope to choose instead.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * A false answer here means Toothpick never releases a Deps built by this factory when memory
     * is reclaimed.
     */
    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    /**
     * Without a singleton flag, Toothpick does not store the Deps in the scope, so two injections
     * receive two separate Deps objects.
     */
    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    /**
     * The provides-flags cover only providers built by this factory. Their false answers keep
     * those providers unscoped, the same as direct injection.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
