package app.gallery;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Loads a gallery thumbnail into the holder's image. A failed load greys out the cell.
 */
public final class ThumbnailLoadAction extends gw.l_2 implements fw.a_2 {
    public ThumbnailLoadAction(ThumbnailLoadLauncher launcher) {
        super(0);
        this.parent = launcher;
    }

    public Object invoke() {
        loadThumbnail();
        return uv.q_2.a;
    }

    public final void loadThumbnail() {
        try {
            z8.e_2<Drawable> listener = new z8.e_2<Drawable>() {
                @Override
                public boolean a(GlideException e, Object model, a9.j_2<Drawable> target, boolean isFirstResource) {

                    // On failure the image drops to 30% alpha and is disabled, and the checkbox is
                    // hidden. INVISIBLE still keeps its layout space.
                    ImageView imageView = parent.holder.image;
                    gw.j_2.b(imageView, "holder.image");
                    imageView.setAlpha(0.3f);
                    ImageView imageView2 = parent.holder.image;
                    gw.j_2.b(imageView2, "holder.image");
                    imageView2.setEnabled(false);
                    ImageView imageView3 = parent.holder.checkbox;
                    gw.j_2.b(imageView3, "holder.checkbox");
                    imageView3.setVisibility(View.INVISIBLE);
                    // Returning false leaves Glide's own failure handling in place.
                    return false;
                }

                @Override
                public boolean b(Drawable resource, Object model, a9.j_2<Drawable> target, h8.a_2 dataSource, boolean isFirstResource) {

                    // Returning false lets Glide set the resource on the target as usual.
                    return false;
                }


            };
            com.bumptech.glide.h_2 req = com.bumptech.glide.b_2.f(parent.adapter.getContext());
            String url = parent.adapter.images.get(parent.holder.getAdapterPosition()).photoUri;
            com.bumptech.glide.g_2 itemRq = req.j(url);
            // override(100) requests a 100 x 100 pixel decode.
            z8.f_2 options = new z8.f_2().centerCrop().override(100);
            com.bumptech.glide.i_2 transition = new s8.c_2();
            b9.a_2.a_3 factoryBuilder = new b9.a_2.a_3();
            transition.c = new b9.a_2(factoryBuilder.a, false);
            itemRq.apply(options)
                    .G(transition)
                    .D(listener)
                    .C(parent.holder.image);
        } catch (Exception e) {
        }
    }

    public final ThumbnailLoadLauncher parent;
}
