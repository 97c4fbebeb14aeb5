/*
 * A Function1 over an AnkoAsyncContext. When invoked, it builds a ContextRunner on the adapter's
 * context and runs a ThumbnailLoadAction. The receiver is only null-checked.
 */
package app.gallery;

import android.content.Context;

import app.gallery.ContextRunner;

public final class ThumbnailLoadLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {


    public Object invoke(Object p1) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull((org.jetbrains.anko.AnkoAsyncContext) p1, "$receiver");
        Context ref = adapter.getContext();
        ContextRunner runner = new ContextRunner(ref);
        ThumbnailLoadAction action = new ThumbnailLoadAction(this);
        runner.run(action);
        return kotlin.Unit.INSTANCE;
    }

    public ThumbnailLoadLauncher(GalleryAdapter adapter, GalleryAdapter.ViewHolder holder) {
        super(1);
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Both fields are fixed at construction and read later by ThumbnailLoadAction.
     */
    public final GalleryAdapter adapter;
    public final GalleryAdapter.ViewHolder holder;
}
