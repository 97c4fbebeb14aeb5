/*
 * Forwards the user id to Firebase Crashlytics; clearing sets an empty string as the id instead of
 * removing it.
 */
package app.identity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import analytics.tracking.UserTracker;

public final class FirebaseUserTracker implements UserTracker {
    @Override
    public void setUserId(String userId) {
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }

    @Override
    public void clearUserId() {
        FirebaseCrashlytics.getInstance().setUserId("");
    }
}
