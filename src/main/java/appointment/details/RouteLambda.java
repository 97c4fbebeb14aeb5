/*
 * Builds the reschedule child for the appointment details router. The given BuildContext is the
 * only input passed to its rescheduleBuilder.
 */
package appointment.details;

import com.badoo.ribs.core.builder.BuildContext;

import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsRouter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RouteLambda extends Lambda<Object> implements Function1<BuildContext, Object> {
    public final AppointmentDetailsRouter $router;

    public RouteLambda(AppointmentDetailsRouter appointmentDetailsRouter) {
        super(1);
        this.$router = appointmentDetailsRouter;
    }

    @Override
    public final Object invoke(BuildContext it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // No configuration data is used, so every reschedule child is built the same way from the
        // context alone.
        return this.$router.rescheduleBuilder.build(it);
    }
}
