/*
 * Builds the appointment details child for a given BuildContext. It uses the appointment stored in
 * the AppointmentDetails overlay configuration, which RootEventHandler pushes when an appointment
 * is selected in the list.
 */
package app.root;

import com.badoo.ribs.core.builder.BuildContext;
import com.badoo.ribs.core.builder.Builder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.entities.Appointment;
import com.privovik.squire.ribs.root.RootRouter;

public final class RootRouterAppointmentDetailsNavigation extends Lambda implements Function1 {
    public final RootRouter router;
    public final RootRouter.Configuration configuration;

    public RootRouterAppointmentDetailsNavigation(RootRouter router, RootRouter.Configuration configuration) {
        super(1);
        this.router = router;
        this.configuration = configuration;
    }

    @Override
    public Object invoke(Object p) {
        BuildContext request = (BuildContext) p;
        Intrinsics.checkNotNullParameter(request, "it");
        Builder componentBuilder = router.appointmentDetailsBuilder;
        // configuration must be an Overlay.AppointmentDetails; any other configuration makes this
        // cast throw ClassCastException.
        Appointment appointment = ((RootRouter.Configuration.Overlay.AppointmentDetails) configuration).appointment;
        // A null appointment throws UninitializedPropertyAccessException naming appointment, so
        // the builder is never called with null.
        if (appointment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appointment");
            throw null;
        }
        return componentBuilder.build(request, appointment);
    }
}
