/*
 * Maps an appointment from the v3 API into the model the screens use. The shop is mapped first,
 * and its currency and zone shape every other field. toAppointment fills in absent values with
 * defaults and hands the barber and each service to the two private mappers below, which apply the
 * same currency.
 */
package com.privovik.squire.data.features.appointments

import app.clock.ZonedDateTimeWrapper
import app.mapper.AppMappers
import com.privovik.common.data.service.Category
import com.privovik.common.data.service.Service
import com.privovik.common.data.service.ServiceDto
import com.privovik.squire.data.features.appointments.api.AppointmentResponse
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.barbers.api.BarberResponse
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.customers.toPaymentCard
import java.time.Duration
import java.util.Currency
import money.Money

/** The appointment as the v3 screens show it, in the shop's zone and currency. */
fun AppointmentResponse.toAppointment(): Appointment {
    // The shop is mapped before anything else because its currency and zone are needed for the
    // other fields.
    val domainShop = with(AppMappers) { shop.toDomainShopFromResponse() }
    val currency = domainShop.currency
    // Every cents field becomes Money in the shop's currency; for example, costs.tip of 250
    // becomes Money(currency, 250).
    fun money(cents: Long) = Money(currency, cents)
    // withZoneSameInstant keeps the moment and changes only the clock reading; for example, 15:00Z
    // in a UTC-5 shop reads 10:00. A null status becomes Booked, and a null payment status becomes
    // Scheduled.
    return Appointment(
        id = id,
        confirmationCode = confirmationCode.orEmpty(),
        dateTime = ZonedDateTimeWrapper(dateTime.zonedDateTime.withZoneSameInstant(domainShop.zoneId)),
        duration = Duration.ofMinutes(durationMinutes),
        status = status ?: Appointment.Status.Booked,
        paymentStatus = paymentStatus ?: Appointment.PaymentStatus.Scheduled,
        shop = domainShop,
        barber = barber?.toBarber(),
        customer = customer?.toCustomer(),
        services = services.map { it.toAppointmentService(currency) },
        costs = Appointment.Costs(
            services = Appointment.Costs.Price(money(costs.services)),
            tip = Appointment.Amount(money(costs.tip)),
            taxes = Appointment.Amount(money(costs.taxes)),
            fees = Appointment.Fees(Appointment.Amount(money(costs.bookingFee))),
            total = Appointment.Amount(money(costs.total)),
        ),
        payment = payment?.toPaymentCard(),
        isRecurring = isRecurring,
    )
}

/**
 * Only the first photo becomes the profile photo. A blank nickname becomes null, a missing
 * requirePasscode or tipEnabled means false, and a missing canCustomerCancel means true.
 */
private fun BarberResponse.toBarber() = Barber(
    id = id,
    order = order,
    name = Name(firstName, lastName),
    profilePhoto = photos.firstOrNull()?.toPhoto(),
    instagramPhotos = emptyList(),
    instagramNickName = instagramNickName?.takeUnless { it.isBlank() },
    nextAvailableTime = null,
    requirePasscode = requirePasscode == true,
    allowMultipleServices = allowMultipleServices ?: false,
    advanceCancelMinutes = advanceCancelMinutes,
    advanceBookDays = advanceBookDays,
    tipEnabled = tipEnabled == true,
    canCustomerCancel = canCustomerCancel ?: true,
)

/**
 * Taxes are left empty, and only the first category is kept. A null order becomes 0, and a null
 * isEnabled means enabled.
 */
private fun ServiceDto.toAppointmentService(currency: Currency) = Service(
    id = id,
    name = name,
    cost = Money(currency, cost),
    duration = Duration.ofMinutes(duration.toLong()),
    description = description,
    order = order ?: 0,
    taxes = emptyList(),
    category = categories?.firstOrNull()?.let { Category(it.id, it.name) },
    isShopService = isShopService ?: false,
    isEnabled = isEnabled ?: true,
    isKioskMode = isKioskMode ?: false,
    isPrepaidOnly = isPrepaidOnly ?: false,
)
