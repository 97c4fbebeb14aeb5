// Stand-in for Intercom's io.intercom.android.sdk.push.IntercomPushClient (Intercom's messenger runs on Intercom's
// servers): recognises Intercom's pushes by their marker so the app passes them by; there is no messenger to show them in.
package io.intercom.android.sdk.push;

import android.app.Application;

import java.util.Map;

public class IntercomPushClient {
    public boolean isIntercomPush(Map<String, String> message) {
        return message != null && "intercom_sdk".equals(message.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> message) {
    }

    public void sendTokenToIntercom(Application application, String token) {
    }
}
