/*
 * Loads the imageUrl of the row a LinkAdapter holder currently shows into holder.image through
 * Glide, centre-cropped and with a placeholder drawable. ImageBindDispatcher creates this action
 * and decides which thread runs it.
 */
package app.gallery;

import androidx.fragment.app.Fragment;

import com.privovik.SquireMOTW.R;

public final class BindImageAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final void bindImage(LinkAdapter it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        // The argument is only null-checked. The fragment, items and holder all come through the
        // dispatcher, and the position is read when this runs, not when it was scheduled.
        Fragment owner = parent.parent.getFragment();
        com.bumptech.glide.h_2 manager = com.bumptech.glide.b_2.c(owner.getContext()).g(owner);
        ImageBindDispatcher dispatcher = parent;
        manager.j(dispatcher.parent.items.get(dispatcher.holder.getAdapterPosition()).imageUrl).apply(new com.bumptech.glide.request.RequestOptions().centerCrop().placeholder(R.drawable.ic_link_cont_default_img_1_5x)).C(parent.holder.image);
    }

    public Object invoke(Object p1) {
        bindImage((LinkAdapter) p1);
        return kotlin.Unit.INSTANCE;
    }

    public BindImageAction(ImageBindDispatcher dispatcher) {
        super(1);
        this.parent = dispatcher;
    }

    public final ImageBindDispatcher parent;
}
