/*
 * Handles completion of a Firebase messaging token task. On success it passes the string result to
 * the callback; on failure it only logs the task's exception as a warning.
 */
package app.auth.actions;

import timber.log.Timber;
import kotlin.jvm.functions.Function1;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FcmTokenListener implements OnCompleteListener {
    public final Function1 successCallback;

    public FcmTokenListener(Function1 successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Timber.Forest.w(task.getException(), "Fetching FCM registration token failed");
        } else {
            // The result is cast to String, and the callback fires before the debug log line.
            String token = (String) task.getResult();
            this.successCallback.invoke(token);
            Timber.Forest.d("Got the token");
        }
    }
}
