/*
 * Builds the promo-code child for the appointment details router. It converts the appointment held
 * by the PromoCode configuration into the validation input through AppointmentForValidation.from,
 * then passes it to the router's promoCodeBuilder.
 */
package appointment.details;

import com.badoo.ribs.core.builder.BuildContext;
import com.badoo.ribs.core.builder.Builder;

import com.privovik.entities.Appointment;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation;
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsRouter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PromoCodeRouteLambda extends Lambda<Object> implements Function1<BuildContext, Object> {
    public final AppointmentDetailsRouter $router;
    public final AppointmentDetailsRouter.Configuration $configuration;

    public PromoCodeRouteLambda(AppointmentDetailsRouter appointmentDetailsRouter, AppointmentDetailsRouter.Configuration configuration) {
        super(1);
        this.$router = appointmentDetailsRouter;
        this.$configuration = configuration;
    }

    @Override
    public final Object invoke(BuildContext it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Builder promoCodeBuilder = this.$router.promoCodeBuilder;
        AppointmentForValidation.Companion companion = AppointmentForValidation.Companion;
        // Casting at invoke time means a configuration other than Content.PromoCode fails with
        // ClassCastException only when the child is built.
        Appointment appointment = ((AppointmentDetailsRouter.Configuration.Content.PromoCode)this.$configuration).appointment;
        // A null appointment is reported as an uninitialized "appointment" property. The throw
        // null after it is never reached.
        if (appointment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appointment");
            throw null;
        }
        return promoCodeBuilder.build(it, companion.from(appointment));
    }
}
