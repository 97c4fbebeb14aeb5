package app.wish;

import app.notify.MessagePresenter;

import booking.slots.ReviewFlow;

/**
 * Gives review-flow wishes a message and a title key. Wishes not listed get null from both
 * methods.
 */
public final class WishMapper
extends MessagePresenter
{
    public static final WishMapper INSTANCE = new WishMapper();

    @Override
    public String getMessage(Object object)
    {
        ReviewFlow.Wish wish = (ReviewFlow.Wish)object;
        gw.j_2.e(wish, "wish");
        // Only DateTimeSelected has a message. Every other wish returns null.
        return gw.j_2.a(wish, ReviewFlow.Wish.DateTimeSelected.INSTANCE) ? "Date and Time Selected" : null;
    }

    @Override
    public String getTitle(Object object)
    {
        ReviewFlow.Wish wish = (ReviewFlow.Wish)object;
        gw.j_2.e(wish, "wish");
        // Singleton wishes are matched by equality and data-carrying wishes by type. Any
        // SelectDate maps to "select_date" whatever its contents.
        return gw.j_2.a(wish, ReviewFlow.Wish.GoToday.INSTANCE) ? "go_today"
                : gw.j_2.a(wish, ReviewFlow.Wish.NextAvailable.INSTANCE) ? "next_available"
                : gw.j_2.a(wish, ReviewFlow.Wish.PutOnWaiting.INSTANCE) ? "put_on_waiting"
                : wish instanceof ReviewFlow.Wish.SelectDate ? "select_date"
                : wish instanceof ReviewFlow.Wish.SelectMonth ? "select_month"
                : wish instanceof ReviewFlow.Wish.SelectTime ? "select_time" : null;
    }
}
