// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService: a plain service whose
// callbacks the app overrides; nothing calls them but code that delivers a push or token by hand.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }
}
