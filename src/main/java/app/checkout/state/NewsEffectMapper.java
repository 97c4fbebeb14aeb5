/*
 * Translates feature news into screen actions: Retry, Rebook and Cancel each get a matching
 * action, and any other news gives null.
 */
package app.checkout.state;

import app.effects.mapping.AppointmentAction;

import appointment.details.AppointmentDetailsAction;

import kotlin.jvm.functions.Function1;

public final class NewsEffectMapper implements Function1<AppointmentAction.News, AppointmentDetailsAction> {
    public static final NewsEffectMapper INSTANCE = new NewsEffectMapper();

    @Override
    public final AppointmentDetailsAction invoke(AppointmentAction.News news) {
        // Rebook passes along the appointment from the news, while Retry and Cancel map to
        // singletons; unmatched news returns null.
        return news instanceof AppointmentAction.News.Retry ? AppointmentDetailsAction.Retry.INSTANCE : news instanceof AppointmentAction.News.Rebook ? new AppointmentDetailsAction.Rebook(((AppointmentAction.News.Rebook) news).getAppointment()) : news instanceof AppointmentAction.News.Cancel ? AppointmentDetailsAction.Cancel.INSTANCE : null;
    }
}
