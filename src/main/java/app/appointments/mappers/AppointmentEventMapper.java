/*
 * Converts each appointments-screen view action into a feature wish, through one shared stateless
 * instance. Actions that carry an appointment pass it into a new wish object, Refresh and Close
 * give singleton wishes, and one action kind gives no wish at all.
 */
package app.appointments.mappers;

import appointments.AppointmentsView;

import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentEventMapper implements Function1 {

    public static final AppointmentEventMapper INSTANCE = new AppointmentEventMapper();

    @Override
    public Object invoke(Object input) {
        AppointmentsView.Action action2 = (AppointmentsView.Action) input;
        // A null action throws here, before any branch is tried.
        Intrinsics.checkNotNullParameter(action2, "event");
        if (action2 instanceof AppointmentsView.Action.Refresh) {
            return AppointmentsFeature.Wish.BookClicked.INSTANCE;
        } else if (action2 instanceof AppointmentsView.Action.AppointmentClicked) {
            return new AppointmentsFeature.Wish.AppointmentClicked(((AppointmentsView.Action.AppointmentClicked) action2).appointment);
        } else if (action2 instanceof AppointmentsView.Action.ActionButtonClicked) {
            return new AppointmentsFeature.Wish.ActionButtonClicked(((AppointmentsView.Action.ActionButtonClicked) action2).appointment);
        } else if (action2 instanceof AppointmentsView.Action.ViewAppointmentsAction) {
            // ViewAppointmentsAction produces no wish; null is returned for it.
            return null;
        } else {
            if (action2 instanceof AppointmentsView.Action.Close) {
                return AppointmentsFeature.Wish.RefreshRequested.INSTANCE;
            }
            // Any action subtype without a branch above ends here and throws, so a new action kind
            // needs its own branch.
            throw new NoWhenBranchMatchedException();
        }
    }
}
