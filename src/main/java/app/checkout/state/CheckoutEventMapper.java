/*
 * Maps an appointment details state to an appointment-updated event carrying its appointment. Only
 * the AppointmentInfo case is handled; any other state throws NoWhenBranchMatchedException.
 */
package app.checkout.state;

import app.effects.mapping.AppointmentAction;

import appointment.details.AppointmentDetailsState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class CheckoutEventMapper implements Function1<AppointmentDetailsState, AppointmentAction.Event> {
    public static final CheckoutEventMapper INSTANCE = new CheckoutEventMapper();

    @Override
    public final AppointmentAction.Event invoke(AppointmentDetailsState event) {
        // Any subtype other than AppointmentInfo falls into this branch and fails.
        if (!(event instanceof AppointmentDetailsState.AppointmentInfo)) {
            throw new NoWhenBranchMatchedException();
        }
        return new AppointmentAction.Event.AppointmentUpdated(((AppointmentDetailsState.AppointmentInfo) event).getAppointment());
    }
}
