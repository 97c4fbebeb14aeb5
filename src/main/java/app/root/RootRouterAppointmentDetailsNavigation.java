package app.root;

import com.privovik.entities.Appointment;
import com.privovik.squire.ribs.root.RootRouter;

public final class RootRouterAppointmentDetailsNavigation extends gw.l_2 implements fw.l_2 {
    public final RootRouter router;
    public final RootRouter.Configuration configuration;

    public RootRouterAppointmentDetailsNavigation(RootRouter router, RootRouter.Configuration configuration) {
        super(1);
        this.router = router;
        this.configuration = configuration;
    }

    @Override
    public Object invoke(Object p) {
        r7.a_2 request = (r7.a_2) p;
        gw.j_2.e(request, "it");
        r7.c_2 componentBuilder = router.appointmentDetailsBuilder;
        // This cast fails with ClassCastException unless the configuration is
        // Overlay.AppointmentDetails.
        Appointment appointment = ((RootRouter.Configuration.Overlay.AppointmentDetails) configuration).appointment;
        if (appointment == null) {
            // A null appointment never reaches the builder: if this call returns, throw null
            // raises a NullPointerException.
            gw.j_2.m("appointment");
            throw null;
        }
        return componentBuilder.b(request, appointment);
    }
}
