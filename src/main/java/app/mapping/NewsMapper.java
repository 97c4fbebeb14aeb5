/*
 * Turns ValriNixFeature news into outcomes of the lookup contract, and holds no state. NotFound
 * becomes the NotFound singleton, and AppointmentFound becomes a new outcome that carries the same
 * appointment.
 */
package app.mapping;

import app.valrinix.ValriNixContract;

import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.ValriNixFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class NewsMapper
        implements Function1<ValriNixFeature.News, ValriNixContract.Outcome> {
    public static final NewsMapper INSTANCE = new NewsMapper();

    /**
     * A null news value or an unknown subtype fails both instanceof checks and throws
     * NoWhenBranchMatchedException.
     */
    @Override
    public ValriNixContract.Outcome invoke(ValriNixFeature.News news) {
        ValriNixContract.Outcome outcome;
        if (news instanceof ValriNixFeature.News.NotFound) {
            outcome = ValriNixContract.Outcome.NotFound.INSTANCE;
        } else {
            if (!(news instanceof ValriNixFeature.News.AppointmentFound)) {
                throw new NoWhenBranchMatchedException();
            }
            // The appointment field of the news is passed straight through, not looked up again.
            outcome = new ValriNixContract.Outcome.AppointmentFound(
                    ((ValriNixFeature.News.AppointmentFound) news).appointment);
        }
        return outcome;
    }
}
