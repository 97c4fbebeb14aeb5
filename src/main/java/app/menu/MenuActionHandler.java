/*
 * Reports menu navigation actions to analytics as events with the category "main" and the label
 * "home", and otherwise lets the actions pass unchanged.
 */
package app.menu;

import analytics.tracking.AnalyticsEvent;
import analytics.tracking.AnalyticsService;

import app.mainflow.MainFlowContract2;

import com.privovik.squire.android.app.SquireApp;

public final class MenuActionHandler implements io.reactivex.functions.Consumer<MainFlowContract2.Action> {
    public static final MenuActionHandler INSTANCE = new MenuActionHandler();

    /**
     * Example: OpenLoginPage gives the screen "sign_out", and NavigateHome gives "profile".
     */
    @Override
    public void accept(MainFlowContract2.Action event) {
        String screen;
        if (event instanceof MainFlowContract2.Action.OpenLink) {
            screen = "open_webpage";
        } else if (event instanceof MainFlowContract2.Action.OpenAppointments) {
            screen = "appointments";
        } else if (event instanceof MainFlowContract2.Action.OpenCards) {
            screen = "cards";
        } else if (event instanceof MainFlowContract2.Action.OpenLoginPage) {
            screen = "sign_out";
        } else if (event instanceof MainFlowContract2.Action.SignUp) {
            screen = "sign_up";
        } else if (event instanceof MainFlowContract2.Action.OpenSupport) {
            screen = "support";
        } else if (event instanceof MainFlowContract2.Action.NavigateHome) {
            screen = "profile";
        } else {
            // Actions outside the seven listed types, and a null action, leave the screen unset,
            // so nothing is tracked.
            screen = null;
        }
        if (screen != null) {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent(screen, "main", "home");
            // The analytics service is fetched from the application companion on every call, so it
            // must already be set up before the first action arrives.
            SquireApp.Companion.getAnalyticsService().trackEvent(analyticsEvent);
        }
    }
}
