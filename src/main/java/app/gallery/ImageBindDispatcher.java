/*
 * A Function1 over an AnkoAsyncContext. It wraps a BindImageAction for its adapter and holder,
 * then invokes or posts it as the Javadoc below describes, passing along the object taken from
 * receiver.a.
 */
package app.gallery;

import android.os.Handler;

import java.util.Objects;

public final class ImageBindDispatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * Binds immediately when called on the UI thread. Otherwise it posts the same action through
     * the org.jetbrains.anko.ContextHelper handler.
     */
    public Object invoke(Object p1) {
        org.jetbrains.anko.AnkoAsyncContext receiver = (org.jetbrains.anko.AnkoAsyncContext) p1;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        BindImageAction action = new BindImageAction(this);
        kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> error = org.jetbrains.anko.AsyncKt.a_5;
        Object ref = receiver.a.get();
        // When receiver.a.get() yields null, nothing is bound or posted, and the call still
        // returns Unit.
        if (ref != null) {
            Objects.requireNonNull(org.jetbrains.anko.ContextHelper.c);
            // The comparison uses the thread running invoke. When ContextHelper.b differs from it,
            // the bind happens later through the handler and reads the holder's position at that
            // time.
            boolean isUIThread = kotlin.jvm.internal.Intrinsics.areEqual(org.jetbrains.anko.ContextHelper.b, Thread.currentThread());
            if (isUIThread) {
                action.invoke(ref);
            } else {
                Handler handler = org.jetbrains.anko.ContextHelper.a;
                handler.post(new k40.f_2(action, ref));
            }
        }

        return kotlin.Unit.INSTANCE;
    }

    public ImageBindDispatcher(LinkAdapter adapter, LinkAdapter.ViewHolder holder) {
        super(1);
        this.parent = adapter;
        this.holder = holder;
    }

    public final LinkAdapter parent;
    public final LinkAdapter.ViewHolder holder;
}
