/*
 * Turns each promo validation input into a feature wish. A fetched appointment becomes a
 * ValidateAppointment wish, built through AppointmentForValidation.from and sent to the view
 * model's rib feature. Every other input is dropped.
 */
package app.promocode

import app.rib.screens.PromoValidationInput
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.mvu.AddPromoCodeViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class PromoCodeInputCollector(
    private val viewModel: AddPromoCodeViewModel,
) : FlowCollector<PromoValidationInput> {
    override suspend fun emit(value: PromoValidationInput) {
        val wish = when (value) {
            is PromoValidationInput.AppointmentFetched -> AddPromoCodeFeature.Wish.ValidateAppointment(
                value.appointment.let(
                    AppointmentForValidation.Companion::from
                )
            )
            is PromoValidationInput.AppointmentLoading -> null
            is PromoValidationInput.AppointmentError -> null
            else -> null
        }
        // A null wish sends nothing, so loading and error inputs never reach the feature.
        wish?.also(viewModel.deps.ribFeature::accept)
    }
}
