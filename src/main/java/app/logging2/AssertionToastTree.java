/*
 * Forwards only priority-7 log calls: it picks the text to show and posts it, with this tree,
 * inside a MainThreadAction onto the main looper, so that action runs on the main thread whichever
 * thread logged.
 */
package app.logging2;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.privovik.common.utils.AssertionException;

import kotlin.jvm.internal.Intrinsics;

import app.booking.module.MainThreadAction;

/**
 * A logger tree that hands assertion-level messages to the main thread.
 */
public final class AssertionToastTree extends f50.a_2.b_2 {

    public final Application application;

    public AssertionToastTree(Application application) {
        Intrinsics.checkNotNullParameter(application, "context");
        this.application = application;
    }

    @Override
    public void h(int priority, String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (priority != 7) {
            return;
        }
        // An AssertionException's own message wins over the logged one, even when getMessage
        // returns null.
        String toastMessage = throwable instanceof AssertionException
                ? ((AssertionException) throwable).getMessage()
                : message;
        new Handler(Looper.getMainLooper()).post(new MainThreadAction(this, toastMessage, 2));
    }
}
