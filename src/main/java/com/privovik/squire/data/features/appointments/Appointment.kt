package com.privovik.squire.data.features.appointments

import android.os.Parcelable
import app.clock.ClockTime
import com.privovik.common.data.payment.cards.PaymentCard
import com.privovik.common.data.service.Service
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.data.features.shops.Shop
import java.time.Duration
import money.Money
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * An appointment as the v3 screens show it (appointment list, thank-you card, calendar entry).
 * [dateTime] is the start in the shop's zone. Parcelable, so screen states can hold it.
 */
@Parcelize
data class Appointment(
    @JvmField val id: String,
    @JvmField val confirmationCode: String,
    @JvmField val dateTime: ClockTime,
    @JvmField val duration: Duration,
    @JvmField val status: Status,
    @JvmField val paymentStatus: PaymentStatus,
    @JvmField val shop: Shop,
    @JvmField val barber: Barber?,
    @JvmField val customer: Customer?,
    @JvmField val services: List<Service>,
    @JvmField val costs: Costs,
    @JvmField val payment: PaymentCard?,
    @JvmField val isRecurring: Boolean,
) : Parcelable {
    /** Starts after now (worked out again when a parcel is read). */
    @IgnoredOnParcel
    @JvmField
    val isUpcoming: Boolean = dateTime.zonedDateTime.isAfter(java.time.ZonedDateTime.now(dateTime.zonedDateTime.zone))

    enum class Status(val value: String) {
        Booked("booked"),
        Confirmed("confirmed"),
        Completed("completed"),
        Cancelled("cancelled"),
        NoShow("noShow"),
        WaitingList("waitingList");

        companion object {
            fun from(value: String?): Status = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: Booked
        }
    }

    enum class PaymentStatus(val value: String) {
        Scheduled("scheduled"),
        Reserved("reserved"),
        Authorized("authorized"),
        Paid("paid"),
        Failed("failed"),
        Refunded("refunded");

        companion object {
            fun from(value: String?): PaymentStatus = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: Scheduled
        }
    }

    /** One line of the bill. */
    @Parcelize
    data class Amount(val amount: Money) : Parcelable

    @Parcelize
    data class Fees(val bookingFee: Amount) : Parcelable

    /** The bill: services, tip, taxes, fees and the total paid. */
    @Parcelize
    data class Costs(
        val services: Price,
        val tip: Amount,
        val taxes: Amount,
        val fees: Fees,
        val total: Amount,
    ) : Parcelable {
        @Parcelize
        data class Price(val price: Money) : Parcelable
    }
}
