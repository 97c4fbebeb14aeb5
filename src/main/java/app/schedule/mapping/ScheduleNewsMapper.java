/*
 * Converts review-flow news into choose-time contract outputs one to one. Selected, Confirmed,
 * Failed and Cancelled each become the matching output, carrying their slot, slots, error or block
 * unchanged, with Failed becoming Failure. News of any other type throws
 * NoWhenBranchMatchedException rather than returning null.
 */
package app.schedule.mapping;

import app.choosetime.ChooseTimeContract;

import app.choosetime.ReviewFlow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class ScheduleNewsMapper implements Function1 {
    public static final ScheduleNewsMapper INSTANCE = new ScheduleNewsMapper();

    @Override
    public Object invoke(Object o) {
        ReviewFlow.News news = (ReviewFlow.News) o;
        Intrinsics.checkNotNullParameter(news, "news");

        Object output;
        if (news instanceof ReviewFlow.News.Selected) {
            output = new ChooseTimeContract.Output.Selected(((ReviewFlow.News.Selected) news).slot);
        } else if (news instanceof ReviewFlow.News.Confirmed) {
            output = new ChooseTimeContract.Output.Confirmed(((ReviewFlow.News.Confirmed) news).slots);
        } else if (news instanceof ReviewFlow.News.Failed) {
            output = new ChooseTimeContract.Output.Failure(((ReviewFlow.News.Failed) news).error);
        } else {
            // Unlike the event mappers, an unknown news type is an error here, not a null result.
            if (!(news instanceof ReviewFlow.News.Cancelled)) {
                throw new NoWhenBranchMatchedException();
            }

            output = new ChooseTimeContract.Output.Cancelled(((ReviewFlow.News.Cancelled) news).block);
        }
        return (ChooseTimeContract.Output) output;
    }
}
