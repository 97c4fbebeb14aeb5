package app.gallery;

import android.content.Context;

import helper.ContextRunner;

/**
 * The receiver is only null-checked. DetailedImageLoadAction runs through a ContextRunner on the
 * adapter's context.
 */
public final class DetailedImageLaunchAction extends gw.l_2 implements fw.l_2 {




    public Object invoke(Object p1) {
        gw.j_2.f((k40.a_2) p1, "$receiver");

        Context ref = adapter.getContext();
        ContextRunner runner = new ContextRunner(ref);
        DetailedImageLoadAction action = new DetailedImageLoadAction(this);
        runner.run(action);
        return uv.q_2.a;
    }

    public DetailedImageLaunchAction(PhotoAdapter adapter, PhotoAdapter.ViewHolder holder) {
        super(1);
        this.adapter = adapter;
        this.holder = holder;
    }

    public final PhotoAdapter adapter;
    public final PhotoAdapter.ViewHolder holder;
}
