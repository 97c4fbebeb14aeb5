/*
 * Holds the v3 appointment as parsed from JSON, with @Json names matching the keys. toAppointment
 * turns it into Appointment. A null status or payment status becomes Booked or Scheduled there.
 * Every amount becomes Money in the currency of the shop that comes with the record.
 */
package com.privovik.squire.data.features.appointments.api

import app.clock.ZonedDateTimeWrapper
import com.privovik.common.data.payment.cards.PaymentCardResponse
import com.privovik.common.data.service.ServiceDto
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.data.features.barbers.api.BarberResponse
import com.privovik.squire.data.features.customers.api.CustomerResponse
import com.privovik.squire.data.features.shops.ShopResponse
import com.squareup.moshi.Json

/**
 * An appointment as the v3 API sends it, with the related records named in the request's
 * "include" list. Amounts are in cents of the shop's currency.
 */
data class AppointmentResponse(
    @Json(name = "id") val id: String,
    @Json(name = "confirmationCode") val confirmationCode: String? = null,
    @Json(name = "dateTime") val dateTime: ZonedDateTimeWrapper,
    @Json(name = "duration") val durationMinutes: Long = 0,
    @Json(name = "status") val status: Appointment.Status? = null,
    @Json(name = "paymentStatus") val paymentStatus: Appointment.PaymentStatus? = null,
    @Json(name = "isRecurring") val isRecurring: Boolean = false,
    @Json(name = "shop") val shop: ShopResponse,
    @Json(name = "barber") val barber: BarberResponse? = null,
    @Json(name = "customer") val customer: CustomerResponse? = null,
    @Json(name = "services") val services: List<ServiceDto> = emptyList(),
    @Json(name = "costs") val costs: CostsResponse = CostsResponse(),
    @Json(name = "payment") val payment: PaymentCardResponse? = null,
) {
    /**
     * The five amounts each default to 0, and the default CostsResponse() gives an all-zero bill.
     * The total is taken as sent and never summed from the other amounts.
     */
    data class CostsResponse(
        @Json(name = "services") val services: Long = 0,
        @Json(name = "tip") val tip: Long = 0,
        @Json(name = "taxes") val taxes: Long = 0,
        @Json(name = "bookingFee") val bookingFee: Long = 0,
        @Json(name = "total") val total: Long = 0,
    )
}
