package app.identity;

import analytics.tracking.UserTracker;

import sdk.InternalUserApi;

public final class InternalUserTracker implements UserTracker {
    @Override
    public void setUserId(String userId) {
        InternalUserApi.setUserId(userId, null, null, null, 14);
    }

    @Override
    public void clearUserId() {
        // Same call as setUserId, but with a null id.
        InternalUserApi.setUserId(null, null, null, null, 14);
    }
}
