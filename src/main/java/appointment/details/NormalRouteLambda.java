/*
 * Builds the add-tip child for the appointment details router by calling its addTipBuilder with
 * the given BuildContext.
 */
package appointment.details;

import com.badoo.ribs.core.builder.BuildContext;

import app.addtip.AddTipContract;
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsRouter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NormalRouteLambda extends Lambda<Object> implements Function1<BuildContext, Object> {
    public final AppointmentDetailsRouter $router;

    public NormalRouteLambda(AppointmentDetailsRouter appointmentDetailsRouter) {
        super(1);
        this.$router = appointmentDetailsRouter;
    }

    @Override
    public final Object invoke(BuildContext it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The presentation mode is always Normal here, so this lambda never builds the tip screen
        // in any other mode.
        return this.$router.addTipBuilder.build(it, AddTipContract.PresentationMode.Normal);
    }
}
