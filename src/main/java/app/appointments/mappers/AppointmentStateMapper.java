/*
 * Builds the appointments view state from the feature state on each call. Processing flag,
 * messages, state and visibility pass through unchanged, while the appointment list is replaced by
 * a filtered copy.
 */
package app.appointments.mappers;

import appointments.AppointmentsView;

import com.privovik.entities.Appointment;
import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentStateMapper implements Function1 {

    public static final AppointmentStateMapper INSTANCE = new AppointmentStateMapper();

    @Override
    public Object invoke(Object input) {
        AppointmentsFeature.State appointmentState = (AppointmentsFeature.State) input;
        Intrinsics.checkNotNullParameter(appointmentState, "state");
        // only appointments that were not cancelled are shown
        ArrayList list = new ArrayList<>();
        // A new list is built on every call and source order is kept. For example, three
        // appointments with one cancelled give a two-item list, and an empty source gives an empty
        // list.
        for (Object appointment : appointmentState.getAppointments()) {
            if (!((Appointment) appointment).isCancelled()) {
                list.add(appointment);
            }
        }
        // The arguments must follow the ViewState constructor order, with the filtered list fifth.
        return new AppointmentsView.ViewState(appointmentState.getProcessing(), appointmentState.getStateMessage(), appointmentState.getStatusMessage(), appointmentState.getState(), list, appointmentState.getViewVisible());
    }
}
