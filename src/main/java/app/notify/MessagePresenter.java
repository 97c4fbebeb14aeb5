/*
 * Abstract consumer that turns each wish into at most one analytics event. Subclasses supply a
 * title and a message for the wish, and accept tracks the result through the app-wide analytics
 * service.
 */
package app.notify;

import com.privovik.squire.android.app.SquireApp;

import analytics.tracking.AnalyticsEvent;
import analytics.tracking.AnalyticsService;

import app.defaults.Defaults;

import io.reactivex.functions.Consumer;

public abstract class MessagePresenter<Wish> implements Consumer<Wish> {

    public abstract String getTitle(Wish wish);

    public abstract String getMessage(Wish wish);

    @Override public void accept(Wish wish) {
        // Both getters are called for every wish, even when the message alone decides the event.
        String title = getTitle(wish);
        String message = getMessage(wish);

        AnalyticsEvent event = null;

        // A message alone wins over a title with the default category and label.
        if (message != null) {
            event = new AnalyticsEvent(message, null, null);
        } else if (title != null) {
            // For example, title "Saved" with a null message yields an event of "Saved",
            // Defaults.CATEGORY and Defaults.LABEL.
            event = new AnalyticsEvent(
                title,
                Defaults.CATEGORY,
                Defaults.LABEL);
        }

        // A wish whose title and message are both null tracks nothing.
        if (event != null) {
            SquireApp.Companion.getAnalyticsService().trackEvent(event);
        }
    }
}
