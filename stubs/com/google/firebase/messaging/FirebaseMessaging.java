// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging (no FCM server here): the
// registration token is made on this device, once per process until deleted; pushes arrive only when delivered to the
// app's FirebaseMessagingService by hand (as a test does).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        if (token == null) token = UUID.randomUUID().toString().replace("-", "") + ":local";
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }

}
