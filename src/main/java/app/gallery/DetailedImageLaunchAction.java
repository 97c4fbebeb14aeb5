/*
 * A Function1 over an AnkoAsyncContext. When invoked, it builds a ContextRunner on the adapter's
 * context and runs a DetailedImageLoadAction, which reads the adapter and holder back from this
 * object's fields.
 */
package app.gallery;

import android.content.Context;

import app.gallery.ContextRunner;

public final class DetailedImageLaunchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {




    public Object invoke(Object p1) {
        // The receiver is null-checked and not used otherwise.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull((org.jetbrains.anko.AnkoAsyncContext) p1, "$receiver");

        Context ref = adapter.getContext();
        ContextRunner runner = new ContextRunner(ref);
        DetailedImageLoadAction action = new DetailedImageLoadAction(this);
        runner.run(action);
        return kotlin.Unit.INSTANCE;
    }

    public DetailedImageLaunchAction(PhotoAdapter adapter, PhotoAdapter.ViewHolder holder) {
        super(1);
        this.adapter = adapter;
        this.holder = holder;
    }

    public final PhotoAdapter adapter;
    public final PhotoAdapter.ViewHolder holder;
}
