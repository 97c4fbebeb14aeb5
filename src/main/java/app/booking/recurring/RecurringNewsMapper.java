/*
 * Converts feature news into contract output: Empty and Periods become contract news, Saved and
 * Closed become contract output singletons, and Periods carries its periods across.
 */
package app.booking.recurring;

import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.LanmeTecFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import lanmetec.LanmeTecContract;

public final class RecurringNewsMapper implements Function1 {
    public static final RecurringNewsMapper INSTANCE = new RecurringNewsMapper();

    @Override
    public Object invoke(Object o) {
        LanmeTecFeature.News news = (LanmeTecFeature.News) o;
        LanmeTecContract.Output result;
        Intrinsics.checkNotNullParameter(news, "news");
        if (news instanceof LanmeTecFeature.News.Empty) {
            result = LanmeTecContract.News.Empty.INSTANCE;
        } else if (news instanceof LanmeTecFeature.News.Saved) {
            result = LanmeTecContract.Output.Saved.INSTANCE;
        } else if (news instanceof LanmeTecFeature.News.Closed) {
            result = LanmeTecContract.Output.Closed.INSTANCE;
        } else if (news instanceof LanmeTecFeature.News.Periods) {
            result = new LanmeTecContract.News.Periods(((LanmeTecFeature.News.Periods) news).periods);
        } else {
            // Any feature news subtype without a branch throws NoWhenBranchMatchedException
            // instead of returning null, so new subtypes must be added above.
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }
}
