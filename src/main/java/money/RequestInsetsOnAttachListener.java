/*
 * One-shot attach listener: the first time the view attaches, it unregisters itself and requests a
 * fresh insets dispatch.
 */
package money;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.WeakHashMap;


public final class RequestInsetsOnAttachListener implements View.OnAttachStateChangeListener {
    public RequestInsetsOnAttachListener() {}

    @Override
    public void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Removed before the request, so later re-attachments trigger no further requests.
        v.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }
}
