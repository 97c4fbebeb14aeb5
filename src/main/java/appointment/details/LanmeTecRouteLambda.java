/*
 * Builds the recurring-period overlay child for the appointment details router. It is called with
 * a BuildContext and returns the node made by the router's lanmeTecBuilder for the appointment id
 * held in the configuration.
 */
package appointment.details;

import com.badoo.ribs.core.builder.BuildContext;

import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsRouter;
import com.privovik.squire.ribs.booking_flow.recurring_selection.LanmeTecBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanmeTecRouteLambda extends Lambda<Object> implements Function1<BuildContext, Object> {
    public final AppointmentDetailsRouter $router;
    public final AppointmentDetailsRouter.Configuration $configuration;

    public LanmeTecRouteLambda(AppointmentDetailsRouter appointmentDetailsRouter, AppointmentDetailsRouter.Configuration configuration) {
        super(1);
        this.$router = appointmentDetailsRouter;
        this.$configuration = configuration;
    }

    @Override
    public final Object invoke(BuildContext it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The configuration is cast to RecurringPeriodSettings when this is invoked, not when it
        // is constructed. Any other configuration therefore fails with ClassCastException only
        // when the child is built. Only the appointment id is passed on.
        return this.$router.lanmeTecBuilder.build(it, new LanmeTecBuilder.Params(((AppointmentDetailsRouter.Configuration.Overlay.RecurringPeriodSettings)this.$configuration).getAppointmentId()));
    }
}
