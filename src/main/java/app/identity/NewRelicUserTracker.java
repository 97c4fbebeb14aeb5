/*
 * Forwards the user id to New Relic; clearing sets an empty string as the id.
 */
package app.identity;

import com.newrelic.agent.android.NewRelic;

import analytics.tracking.UserTracker;

public final class NewRelicUserTracker implements UserTracker {
    @Override
    public void setUserId(String userId) {
        NewRelic.setUserId(userId);
    }

    @Override
    public void clearUserId() {
        NewRelic.setUserId("");
    }
}
