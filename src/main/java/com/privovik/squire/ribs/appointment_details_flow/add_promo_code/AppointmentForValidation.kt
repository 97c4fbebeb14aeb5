package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

import com.privovik.entities.Appointment
import com.privovik.entities.Tip
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * An appointment as it is sent to be validated (priced) with a tip and a promo code, plus what the
 * tip and promo screens show of it. Amounts are in cents. [currency] and [availableTips] stay on
 * the device.
 */
data class AppointmentForValidation(
    val appointmentId: String? = null,
    val customerId: String? = null,
    val barberId: String? = null,
    val shopId: String = "",
    val serviceCost: Int? = null,
    val tipAmount: Int? = null,
    val promo: String? = null,
    @Transient val currency: String? = null,
    val services: List<Map<String, String>>? = null,
    var customTipAmount: Int? = null,
    var predefinedTipPercentage: Int? = null,
    @Transient val availableTips: List<Tip>? = null,
    val waitList: Boolean = false
) {
    /**
     * The constructor with default values, without the shop: each argument whose bit is set in
     * [mask] takes its default (none, or false) instead of the value passed.
     */
    constructor(
        appointmentId: String?, customerId: String?, barberId: String?, serviceCost: Int?, tipAmount: Int?,
        promo: String?, currency: String?, services: List<Map<String, String>>?, customTipAmount: Int?,
        predefinedTipPercentage: Int?, availableTips: List<Tip>?, waitList: Boolean, mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(
        appointmentId = if (mask and (1 shl 0) != 0) null else appointmentId,
        customerId = if (mask and (1 shl 1) != 0) null else customerId,
        barberId = if (mask and (1 shl 2) != 0) null else barberId,
        serviceCost = if (mask and (1 shl 3) != 0) null else serviceCost,
        tipAmount = if (mask and (1 shl 4) != 0) null else tipAmount,
        promo = if (mask and (1 shl 5) != 0) null else promo,
        currency = if (mask and (1 shl 6) != 0) null else currency,
        services = if (mask and (1 shl 7) != 0) null else services,
        customTipAmount = if (mask and (1 shl 8) != 0) null else customTipAmount,
        predefinedTipPercentage = if (mask and (1 shl 9) != 0) null else predefinedTipPercentage,
        availableTips = if (mask and (1 shl 10) != 0) null else availableTips,
        waitList = if (mask and (1 shl 11) != 0) false else waitList
    )

    companion object {
        /** The booked appointment with its services, tip and first promo code. */
        fun from(appointment: Appointment): AppointmentForValidation {
            val shop = appointment.shop
            val serviceCost = appointment.costs?.servicesTotal ?: appointment.totalCostNoTaxesAndDiscount
            val tips = listOfNotNull(shop?.tipTier1, shop?.tipTier2, shop?.tipTier3, shop?.tipTier4)
                .map { Tip(percentageStr = it.toString(), amount = (serviceCost ?: 0) * it / 100) }
            return AppointmentForValidation(
                appointmentId = appointment.id,
                customerId = appointment.customerId,
                barberId = appointment.barber?.id ?: appointment.barberId,
                shopId = shop?.id ?: appointment.shopId,
                serviceCost = serviceCost,
                tipAmount = appointment.tipAmount,
                promo = appointment.promos.firstOrNull()?.code,
                currency = shop?.currency,
                services = appointment.appointmentService?.mapNotNull { it.service?.id }?.map { mapOf("id" to it) },
                availableTips = tips,
                waitList = appointment.isWaitingList
            )
        }
    }
}
