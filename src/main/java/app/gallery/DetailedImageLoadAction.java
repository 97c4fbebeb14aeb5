/*
 * Loads the photoUri at the holder's current position into the holder's own image view at 150 by
 * 150 pixels, with centre-crop and a drawable transition. If loading fails, it dims the cell.
 * DetailedImageLaunchAction creates it and supplies the adapter and holder. Any exception while
 * the request is built is swallowed, so the cell stays as it was.
 */
package app.gallery;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.fullstory.instrumentation.InstrumentInjector;

public final class DetailedImageLoadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {


    public Object invoke() {

        loadDetailedImage();

        return kotlin.Unit.INSTANCE;
    }

    public final void loadDetailedImage() {
        try {

            com.bumptech.glide.request.RequestListener<Drawable> listener = new com.bumptech.glide.request.RequestListener<Drawable>() {
                // Failure callback: logs, sets the image to 30% opacity, disables it and hides the
                // checkbox. Returning false leaves Glide to apply its own error handling to the
                // target.
                @Override
                public boolean a(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                    InstrumentInjector.log_e("error", "error");
                    ImageView imageView = parent.holder.image;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.image");
                    imageView.setAlpha(0.3f);
                    ImageView imageView2 = parent.holder.image;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView2, "holder.image");
                    imageView2.setEnabled(false);
                    ImageView imageView3 = parent.holder.checkbox;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView3, "holder.checkbox");
                    imageView3.setVisibility(View.INVISIBLE);
                    return false;
                }

                // The success callback adds nothing; false lets Glide place the drawable in the
                // target as usual.
                @Override
                public boolean b(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {

                    return false;
                }


            };

            com.bumptech.glide.h_2 req = com.bumptech.glide.b_2.f(parent.adapter.getContext());
            // The position is read at run time. A holder with no position gives -1, the list
            // access throws, and the catch below absorbs it.
            String url = parent.adapter.images.get(parent.holder.getAdapterPosition()).photoUri;
            com.bumptech.glide.g_2 itemRq = req.j(url);
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().centerCrop().override(150, 150);
            com.bumptech.glide.i_2 transition = new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions();
            com.bumptech.glide.request.transition.DrawableCrossFadeFactory.a_3 factoryBuilder = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.a_3();
            // The builder's a value is the first argument and false the second, which turns off
            // cross-fading over a placeholder.
            transition.c = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory(factoryBuilder.a, false);
            itemRq.apply(options)
                    .G(transition)
                    .D(listener)
                    .C(parent.holder.image);


        } catch (Exception e) {
            return;
        }
    }

    public DetailedImageLoadAction(DetailedImageLaunchAction launcher) {
        super(0);
        this.parent = launcher;
    }

    public final DetailedImageLaunchAction parent;
}
