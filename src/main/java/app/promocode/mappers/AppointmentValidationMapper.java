/*
 * Turns the inputs the promo-code sheet gets from its parent into wishes for AddPromoCodeFeature,
 * as a stateless singleton function. Only a fetched appointment yields a wish: it is converted
 * into an AppointmentForValidation and sent as ValidateAppointment. Every other known input maps
 * to null, so the caller gets no wish for it.
 */
package app.promocode.mappers;

import app.rib.screens.PromoValidationInput;

import com.privovik.entities.Appointment;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class AppointmentValidationMapper implements Function1<PromoValidationInput, AddPromoCodeFeature.Wish> {
    public static final AppointmentValidationMapper INSTANCE = new AppointmentValidationMapper();

    @Override
    public final AddPromoCodeFeature.Wish invoke(PromoValidationInput input) {
        Intrinsics.checkNotNullParameter(input, "input");

        if (input instanceof PromoValidationInput.AppointmentFetched) {
            Appointment appointment = (((PromoValidationInput.AppointmentFetched) input).appointment);
            // The companion factory builds the validation object from the whole fetched
            // appointment, and nothing else in this mapper reads the appointment.
            AppointmentForValidation validation = AppointmentForValidation.Companion.from(appointment);
            return new AddPromoCodeFeature.Wish.ValidateAppointment(validation);
        } else if (input instanceof PromoValidationInput.Reset || input instanceof PromoValidationInput.Dismiss
                || input instanceof PromoValidationInput.Submitted || input instanceof PromoValidationInput.Closed) {
            // The parent's answers to the sheet's own outputs: they close the sheet (see
            // ActionConsumer kind 2) and ask nothing of the feature.
            return null;
        } else if (input instanceof PromoValidationInput.AppointmentLoading || input instanceof PromoValidationInput.AppointmentError) {
            // While the appointment is still loading or has failed, no wish is made; validation
            // starts only once AppointmentFetched arrives.
            return null;
        } else {
            // Reached only by a PromoValidationInput subtype not listed above, so a new subtype
            // needs its own branch here or every such input throws.
            throw new NoWhenBranchMatchedException();
        }
    }
}
