/*
 * Forwards each route from the appointment list screen to the root interactor's
 * appointmentListRelay.
 */
package app.root;

import com.privovik.squire.ribs.root.RootInteractor;
import com.privovik.squire.screens.appointment_list.AppointmentList;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentListOutputListener implements AppointmentList.Listener {
    public final RootInteractor interactor;

    public AppointmentListOutputListener(RootInteractor rootInteractor) {
        this.interactor = rootInteractor;
    }

    @Override // com.privovik.squire.screens.appointment_list.AppointmentList.Listener
    public void onRoute(AppointmentList.Route route) {
        // A null route throws here, before it reaches the relay.
        Intrinsics.checkNotNullParameter(route, "output");
        // Passed unchanged. The relay decides what each route does.
        this.interactor.appointmentListRelay.invoke(route);
    }
}
