/*
 * Converts feature news into the list contract's outputs through the single shared newsMapper
 * instance. AppointmentSelected news becomes an AppointmentSelected output carrying the same
 * appointment, and Close becomes the Close singleton.
 */
package home.appointments;


import app.appointments.list.AppointmentsListContract;

import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class AppointmentsListNewsMapper implements Function1<AppointmentsListFeature.News, AppointmentsListContract.Output> {
    public static final AppointmentsListNewsMapper newsMapper = new AppointmentsListNewsMapper();

    @Override // fw.l_2
    public AppointmentsListContract.Output invoke(AppointmentsListFeature.News value) {
        AppointmentsListContract.Output output;
        AppointmentsListFeature.News news = value;
        Intrinsics.checkNotNullParameter(news, "news");
        if (news instanceof AppointmentsListFeature.News.AppointmentSelected) {
            output = new AppointmentsListContract.Output.AppointmentSelected(((AppointmentsListFeature.News.AppointmentSelected) news).appointment);
        } else if (news instanceof AppointmentsListFeature.News.Close) {
            output = AppointmentsListContract.Output.Close.INSTANCE;
        } else {
            // Any other News subtype throws NoWhenBranchMatchedException, so each new kind of News
            // needs a mapping here.
            throw new NoWhenBranchMatchedException();
        }
        return output;
    }
}
