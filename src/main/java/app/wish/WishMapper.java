/*
 * Maps ReviewFlow wishes to MessagePresenter text. getMessage returns a message only for
 * DateTimeSelected. getTitle returns a snake_case key for six wish kinds. Any other wish gets null
 * from either method.
 */
package app.wish;

import app.notify.MessagePresenter;

import app.choosetime.ReviewFlow;

public final class WishMapper
extends MessagePresenter
{
    public static final WishMapper INSTANCE = new WishMapper();

    @Override
    public String getMessage(Object object)
    {
        ReviewFlow.Wish wish = (ReviewFlow.Wish)object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wish, "wish");
        return kotlin.jvm.internal.Intrinsics.areEqual(wish, ReviewFlow.Wish.DateTimeSelected.INSTANCE) ? "Date and Time Selected" : null;
    }

    @Override
    public String getTitle(Object object)
    {
        ReviewFlow.Wish wish = (ReviewFlow.Wish)object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wish, "wish");
        // The three object wishes are matched by equality and the three that carry data by
        // instanceof, so SelectDate matches whatever date it holds. Checks run in order and the
        // first match wins.
        return kotlin.jvm.internal.Intrinsics.areEqual(wish, ReviewFlow.Wish.GoToday.INSTANCE) ? "go_today"
                : kotlin.jvm.internal.Intrinsics.areEqual(wish, ReviewFlow.Wish.NextAvailable.INSTANCE) ? "next_available"
                : kotlin.jvm.internal.Intrinsics.areEqual(wish, ReviewFlow.Wish.PutOnWaiting.INSTANCE) ? "put_on_waiting"
                : wish instanceof ReviewFlow.Wish.SelectDate ? "select_date"
                : wish instanceof ReviewFlow.Wish.SelectMonth ? "select_month"
                : wish instanceof ReviewFlow.Wish.SelectTime ? "select_time" : null;
    }
}
