package app.gallery;

import android.content.Context;

import helper.ContextRunner;

/**
 * The receiver is only null-checked. The thumbnail load runs through a ContextRunner built on the
 * adapter's context.
 */
public final class ThumbnailLoadLauncher extends gw.l_2 implements fw.l_2 {


    public Object invoke(Object p1) {
        gw.j_2.f((k40.a_2) p1, "$receiver");
        Context ref = adapter.getContext();
        ContextRunner runner = new ContextRunner(ref);
        ThumbnailLoadAction action = new ThumbnailLoadAction(this);
        runner.run(action);
        return uv.q_2.a;
    }

    public ThumbnailLoadLauncher(GalleryAdapter adapter, GalleryAdapter.ViewHolder holder) {
        super(1);
        this.adapter = adapter;
        this.holder = holder;
    }

    public final GalleryAdapter adapter;
    public final GalleryAdapter.ViewHolder holder;
}
