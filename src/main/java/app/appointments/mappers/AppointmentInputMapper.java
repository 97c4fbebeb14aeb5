/*
 * Turns results delivered to the appointments screen into feature wishes that set the reservation
 * code, the reservation data or the view visibility. Each result's single payload is copied into a
 * new wish, through one shared stateless instance.
 */
package app.appointments.mappers;

import appointments.AppointmentsScreen;

import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentInputMapper implements Function1 {

    public static final AppointmentInputMapper INSTANCE = new AppointmentInputMapper();

    @Override
    public Object invoke(Object input) {
        AppointmentsScreen.Result result2 = (AppointmentsScreen.Result) input;
        // A null result throws here, before any branch is tried.
        Intrinsics.checkNotNullParameter(result2, "input");
        if (result2 instanceof AppointmentsScreen.Result.ReservationCode) {
            return new AppointmentsFeature.Wish.SetReservationCode(((AppointmentsScreen.Result.ReservationCode) result2).code);
        } else if (result2 instanceof AppointmentsScreen.Result.Reservation) {
            return new AppointmentsFeature.Wish.SetReservation(((AppointmentsScreen.Result.Reservation) result2).data);
        } else {
            if (result2 instanceof AppointmentsScreen.Result.ViewVisible) {
                return new AppointmentsFeature.Wish.SetViewVisible(((AppointmentsScreen.Result.ViewVisible) result2).visible);
            }
            // A result subtype with no branch above throws, so each new result kind needs a
            // matching wish here.
            throw new NoWhenBranchMatchedException();
        }
    }
}
