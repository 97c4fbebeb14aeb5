/*
 * Turns checkout events from the appointment details screen into analytics events. accept walks an
 * instanceof chain and picks a fixed name for each recognised event type. It then sends one
 * AnalyticsEvent to the application's analytics service, carrying that name and the fixed values
 * "appointment_details" and "home". An event that matches no branch leaves the name null, and
 * nothing is sent. The class holds no state, and its single shared INSTANCE serves as the Rx
 * consumer.
 */
package app.analytics;

import com.privovik.squire.android.app.SquireApp;

import analytics.tracking.AnalyticsEvent;
import analytics.tracking.AnalyticsService;

import appointment.details.CheckoutState;

import io.reactivex.functions.Consumer;

public final class AppointmentDetailsTracker implements Consumer<CheckoutState.Event> {

    /**
     * The class has no fields, so one instance can be shared by every subscriber.
     */
    public static final AppointmentDetailsTracker INSTANCE = new AppointmentDetailsTracker();

    @Override
    public void accept(CheckoutState.Event event) {
        // Null here means the event is not tracked; only a matching branch below sets a name.
        String eventName = null;

        if (event instanceof CheckoutState.Event.AddCode) {
            eventName = "add_code";
        }
        else if (event instanceof CheckoutState.Event.AddTip) {
            eventName = "add_tip";
        }
        else if (event instanceof CheckoutState.Event.AddToCalendar) {
            eventName = "add_to_calendar";
        }
        else if (event instanceof CheckoutState.Event.CancelYes) {
            eventName = "cancel.yes";
        }
        else if (event instanceof CheckoutState.Event.Cancel) {
            // A Cancel event is reported as "cancel" when its confirmed flag is true and as
            // "cancel.no" when it is false. CancelYes is tested by the branch above before this
            // one is reached.
            eventName = ((CheckoutState.Event.Cancel) event).confirmed ? "cancel" : "cancel.no";
        }
        else if (event instanceof CheckoutState.Event.Close) {
            eventName = "close";
        }
        else if (event instanceof CheckoutState.Event.GetDirections) {
            eventName = "get_directions";
        }
        else if (event instanceof CheckoutState.Event.StartBooking) {
            eventName = "Start Booking";
        }
        else if (event instanceof CheckoutState.Event.RemoveCode) {
            eventName = "remove_code";
        }
        else if (event instanceof CheckoutState.Event.Reschedule) {
            eventName = "reschedule";
        }
        else if (event instanceof CheckoutState.Event.SendMessage) {
            eventName = "send_message";
        }
        else if (event instanceof CheckoutState.Event.SetRecurring) {
            eventName = "set_recurring";
        }
        else if (event instanceof CheckoutState.Event.ToggleTaxes) {
            eventName = "toggle_taxes";
        }

        if (eventName != null) {
            final AnalyticsEvent analyticsEvent = new AnalyticsEvent(
                eventName,
                "appointment_details",
                "home"
            );

            SquireApp.Companion.getAnalyticsService().trackEvent(analyticsEvent);
        }
    }
}
