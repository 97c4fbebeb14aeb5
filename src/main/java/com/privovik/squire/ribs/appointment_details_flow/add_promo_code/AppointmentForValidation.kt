package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

import com.privovik.entities.Appointment
import com.privovik.entities.Tip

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
    companion object {
        /** The booked appointment with its services, tip and first promo code. */
        fun from(appointment: Appointment): AppointmentForValidation {
            val shop = appointment.shop
            val tips = listOfNotNull(shop?.tipTier1, shop?.tipTier2, shop?.tipTier3, shop?.tipTier4)
                .map { Tip(percentageStr = it.toString()) }
            return AppointmentForValidation(
                appointmentId = appointment.id,
                customerId = appointment.customerId,
                barberId = appointment.barber?.id ?: appointment.barberId,
                shopId = shop?.id ?: appointment.shopId,
                serviceCost = appointment.costs?.servicesTotal ?: appointment.totalCostNoTaxesAndDiscount,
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
