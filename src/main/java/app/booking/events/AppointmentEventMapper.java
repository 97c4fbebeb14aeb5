/*
 * Maps appointments-screen actions to short text keys through the MessagePresenter hooks. The
 * single shared INSTANCE holds no state.
 */
package app.booking.events;

import kotlin.jvm.internal.Intrinsics;

import appointments.AppointmentsView;

import app.notify.MessagePresenter;

public final class AppointmentEventMapper extends MessagePresenter<AppointmentsView.Action> {
    public static final AppointmentEventMapper INSTANCE = new AppointmentEventMapper();

    /**
     * Each known action subtype gets a fixed key: for example, Refresh gives "book" and
     * AppointmentClicked gives "details". Any other action gives null.
     */
    @Override // app.notify.MessagePresenter
    public String getTitle(AppointmentsView.Action action) {
        AppointmentsView.Action action2 = action;
        Intrinsics.checkNotNullParameter(action2, "event");
        if (action2 instanceof AppointmentsView.Action.ActionButtonClicked) {
            return "main_details";
        }
        if (action2 instanceof AppointmentsView.Action.AppointmentClicked) {
            return "details";
        }
        if (action2 instanceof AppointmentsView.Action.Refresh) {
            return "book";
        }
        if (action2 instanceof AppointmentsView.Action.ViewAppointmentsAction) {
            return "appointments";
        }
        return null;
    }

    /**
     * Checks only that the action is non-null. It returns null for every action, so no message
     * text is produced.
     */
    @Override // app.notify.MessagePresenter
    public String getMessage(AppointmentsView.Action action) {
        Intrinsics.checkNotNullParameter(action, "wish");
        return null;
    }
}
