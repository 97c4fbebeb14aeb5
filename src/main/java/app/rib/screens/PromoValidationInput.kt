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

    /** The booking flow clears the promo code it had entered. */
    object Reset : PromoValidationInput()

    /** The booking flow closes the promo code screen without a change. */
    object Dismiss : PromoValidationInput()

    /** The appointment screen's promo code was submitted. */
    object Submitted : PromoValidationInput()

    /** The appointment screen's promo code screen was closed. */
    object Closed : PromoValidationInput()
}
