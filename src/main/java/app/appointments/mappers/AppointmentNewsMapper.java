package app.appointments.mappers;

import appointments.AppointmentsScreen;

import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps feature news to screen effects. Loaded and Refreshed map to shared singleton effects, and
 * the rest wrap their payload. An unlisted news subtype throws NoWhenBranchMatchedException.
 */
public final class AppointmentNewsMapper implements Function1 {

    public static final AppointmentNewsMapper INSTANCE = new AppointmentNewsMapper();

    @Override
    public Object invoke(Object input) {
        AppointmentsFeature.News news = (AppointmentsFeature.News) input;
        Intrinsics.checkNotNullParameter(news, "news");
        if (news instanceof AppointmentsFeature.News.Loaded) {
            return AppointmentsScreen.Effect.Loading.instance;
        } else if (news instanceof AppointmentsFeature.News.LoadFailed) {
            return new AppointmentsScreen.Effect.LoadFailed(((AppointmentsFeature.News.LoadFailed) news).throwable);
        } else if (news instanceof AppointmentsFeature.News.Book) {
            return new AppointmentsScreen.Effect.BookAppointment(((AppointmentsFeature.News.Book) news).shop);
        } else if (news instanceof AppointmentsFeature.News.BookAgain) {
            return new AppointmentsScreen.Effect.BookAgain(((AppointmentsFeature.News.BookAgain) news).appointment);
        } else if (news instanceof AppointmentsFeature.News.ShowAppointment) {
            return new AppointmentsScreen.Effect.OpenAppointment(((AppointmentsFeature.News.ShowAppointment) news).appointment);
        } else if (news instanceof AppointmentsFeature.News.Refreshed) {
            return AppointmentsScreen.Effect.Dismiss.instance;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
