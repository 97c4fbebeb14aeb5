/*
 * A consumer that turns booking-confirmation wishes into analytics events. Each recognised wish is
 * matched by equality against a singleton and given a fixed action name. An event with that name
 * and two fixed labels is then sent through the app-wide analytics service. Wishes that match none
 * of the six singletons produce no event.
 */
package tracking;

import com.privovik.squire.android.app.SquireApp;
import com.privovik.squire.ribs.booking_flow.booking_confirmation.feature.BookingConfirmationFeature;

import kotlin.jvm.internal.Intrinsics;

import analytics.tracking.AnalyticsEvent;
import analytics.tracking.AnalyticsService;

import io.reactivex.functions.Consumer;

public final class ConfirmationActionTracker implements Consumer<BookingConfirmationFeature.Wish> {
    public static final ConfirmationActionTracker INSTANCE = new ConfirmationActionTracker();

    @Override // relay.Relay
    public void accept(BookingConfirmationFeature.Wish wish) {
        String str;
        BookingConfirmationFeature.Wish wish2 = wish;
        Intrinsics.checkNotNullParameter(wish2, "wish");
        // Matching is by equality with singleton instances, so a wish of any other kind leaves str
        // null.
        if (Intrinsics.areEqual(wish2, BookingConfirmationFeature.Wish.AddToCalendarWish.INSTANCE)) {
            str = "add_to_calender";
        } else if (Intrinsics.areEqual(wish2, BookingConfirmationFeature.Wish.DismissWish.INSTANCE)) {
            str = "close";
        } else if (Intrinsics.areEqual(wish2, BookingConfirmationFeature.Wish.ShareWish.INSTANCE)) {
            str = "book_another";
        } else if (Intrinsics.areEqual(wish2, BookingConfirmationFeature.Wish.GetDirectionsWish.INSTANCE)) {
            str = "get_directions";
        } else if (Intrinsics.areEqual(wish2, BookingConfirmationFeature.Wish.RecurringWish.INSTANCE)) {
            str = "set_recurring";
        } else {
            str = Intrinsics.areEqual(wish2, BookingConfirmationFeature.Wish.ClearSignInWish.INSTANCE) ? "sign_in" : null;
        }
        if (str != null) {
            // Tracking happens only when a name matched. For example, DismissWish sends an event
            // named "close", and ShareWish sends "book_another".
            SquireApp.Companion.getAnalyticsService().trackEvent(new AnalyticsEvent(str, "booking_confirmation", "booking"));
        }
    }
}
