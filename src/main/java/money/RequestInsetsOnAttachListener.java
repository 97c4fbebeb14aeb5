package money;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.WeakHashMap;

import m3.a0_2;

public final class RequestInsetsOnAttachListener implements View.OnAttachStateChangeListener {
    public RequestInsetsOnAttachListener() {}

    @Override
    public void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // The listener removes itself first, so the work below runs only on the first attach.
        v.removeOnAttachStateChangeListener(this);
        WeakHashMap<View, a0_2> tags = ViewCompat.a;
        ViewCompat.h_2.c(v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }
}
