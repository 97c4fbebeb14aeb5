/*
 * Forwards the user id to Datadog's user info; clearing passes null instead of an empty string.
 */
package app.identity;

import analytics.tracking.UserTracker;

import com.datadog.android.Datadog;

public final class InternalUserTracker implements UserTracker {
    @Override
    public void setUserId(String userId) {
        Datadog.setUserInfo(userId);
    }

    @Override
    public void clearUserId() {
        Datadog.setUserInfo(null);
    }
}
