package app.rib.screens

import com.privovik.entities.Appointment

/**
 * Input of the add-promo-code screen: the state of the appointment whose promo code is validated.
 * Only a fetched appointment can be validated.
 */
sealed class PromoValidationInput {
    object AppointmentLoading : PromoValidationInput()

    data class AppointmentFetched(@JvmField val appointment: Appointment) : PromoValidationInput()

    object AppointmentError : PromoValidationInput()
}
