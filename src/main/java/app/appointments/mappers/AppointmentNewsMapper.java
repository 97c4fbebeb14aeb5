/*
 * Maps news emitted by the appointments feature to screen effects. News that carries a throwable,
 * shop or appointment has that value passed into a new effect object, while Loaded and Refreshed
 * map to singleton effects.
 */
package app.appointments.mappers;

import appointments.AppointmentsScreen;

import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentNewsMapper implements Function1 {

    public static final AppointmentNewsMapper INSTANCE = new AppointmentNewsMapper();

    @Override
    public Object invoke(Object input) {
        AppointmentsFeature.Event2 news = (AppointmentsFeature.Event2) input;
        Intrinsics.checkNotNullParameter(news, "news");
        if (news instanceof AppointmentsFeature.Event2.Loaded) {
            return AppointmentsScreen.Effect.Loading.instance;
        } else if (news instanceof AppointmentsFeature.Event2.LoadFailed) {
            // The throwable is forwarded as is inside the effect.
            return new AppointmentsScreen.Effect.LoadFailed(((AppointmentsFeature.Event2.LoadFailed) news).getThrowable());
        } else if (news instanceof AppointmentsFeature.Event2.Book) {
            return new AppointmentsScreen.Effect.BookAppointment(((AppointmentsFeature.Event2.Book) news).getShop());
        } else if (news instanceof AppointmentsFeature.Event2.BookAgain) {
            // BookAgain and ShowAppointment both carry an appointment but lead to different
            // effects, BookAgain and OpenAppointment.
            return new AppointmentsScreen.Effect.BookAgain(((AppointmentsFeature.Event2.BookAgain) news).getAppointment());
        } else if (news instanceof AppointmentsFeature.Event2.ShowAppointment) {
            return new AppointmentsScreen.Effect.OpenAppointment(((AppointmentsFeature.Event2.ShowAppointment) news).getAppointment());
        } else if (news instanceof AppointmentsFeature.Event2.Refreshed) {
            return AppointmentsScreen.Effect.Dismiss.instance;
        } else {
            // Any other news subtype throws, so each new news kind needs its own branch.
            throw new NoWhenBranchMatchedException();
        }
    }
}
