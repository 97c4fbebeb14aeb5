/*
 * Builds the Moshi instance for JSON on each get call. It registers exact-type adapters for dates,
 * times, durations, currencies, time zones, appointment statuses and three response enums. A
 * reflective Kotlin factory comes last to handle every other class.
 */
package com.privovik.squire.data.network.di.providers

import app.clock.ZonedDateTimeWrapper
import app.json.adapters.CurrencyAdapter
import app.json.adapters.DayOfWeekAdapter
import app.json.adapters.DurationAdapter
import app.json.adapters.LocalDateAdapter
import app.json.adapters.LocalDateTimeAdapter
import app.json.adapters.ZoneIdAdapter
import app.json.adapters.ZonedDateTimeAdapter
import app.json.adapters.ZonedDateTimeWrapperAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.privovik.common.data.payment.cards.PaymentCardResponse
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.cart.api.CartResponse
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Currency
import java.util.Date
import javax.inject.Inject
import javax.inject.Provider
import com.privovik.squire.data.network.adapters.AppointmentStatusAdapter
import com.privovik.squire.data.network.adapters.PaymentStatusAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class MoshiProvider @Inject constructor() : Provider<Moshi> {
    override fun get(): Moshi {
        // Moshi tries adapters in the order they were added, so these exact-type entries win over
        // the reflective factory at the end. Only the LocalDate, LocalDateTime, ZonedDateTime and
        // ZonedDateTimeWrapper adapters are wrapped in nullSafe, which reads or writes a JSON null
        // as null without calling the inner adapter. The three EnumJsonAdapter entries map any
        // unrecognised string to their UNKNOWN constant instead of throwing. For example, a card
        // brand the enum lacks decodes as ResponseCardBrand.UNKNOWN and the rest of the response
        // still parses.
        return Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .add(DayOfWeek::class.java, DayOfWeekAdapter())
            .add(Duration::class.java, DurationAdapter())
            .add(Currency::class.java, CurrencyAdapter())
            .add(LocalDate::class.java, LocalDateAdapter().nullSafe())
            .add(LocalDateTime::class.java, LocalDateTimeAdapter().nullSafe())
            .add(ZonedDateTime::class.java, ZonedDateTimeAdapter().nullSafe())
            .add(ZonedDateTimeWrapper::class.java, ZonedDateTimeWrapperAdapter().nullSafe())
            .add(ZoneId::class.java, ZoneIdAdapter())
            .add(
                PaymentCardResponse.Details.ResponseCardBrand::class.java,
                EnumJsonAdapter.create(PaymentCardResponse.Details.ResponseCardBrand::class.java)
                    .withUnknownFallback(PaymentCardResponse.Details.ResponseCardBrand.UNKNOWN)
            )
            .add(
                CartResponse.Adjustment.AdjustmentType::class.java,
                EnumJsonAdapter.create(CartResponse.Adjustment.AdjustmentType::class.java)
                    .withUnknownFallback(CartResponse.Adjustment.AdjustmentType.UNKNOWN)
            )
            .add(
                CartResponse.Payment.PaymentType::class.java,
                EnumJsonAdapter.create(CartResponse.Payment.PaymentType::class.java)
                    .withUnknownFallback(CartResponse.Payment.PaymentType.UNKNOWN)
            )
            .add(Appointment.Status::class.java, AppointmentStatusAdapter())
            .add(Appointment.PaymentStatus::class.java, PaymentStatusAdapter())
            // Classes without a generated adapter are read by reflection; generated ones still win.
            .add(KotlinJsonAdapterFactory())
            .build()
    }
}
