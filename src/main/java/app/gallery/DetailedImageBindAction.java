/*
 * Loads the photoUri of the held gallery item into the R.id.bigimage view of the dialog that
 * ItemLongClickListener keeps in its shared reference. DetailedImageOpenAction hands this action
 * to a ContextRunner, and it reaches the adapter, holder and dialog through that action's listener
 * field.
 */
package app.gallery;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.privovik.SquireMOTW.R;

public final class DetailedImageBindAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public Object invoke() {


        com.bumptech.glide.h_2 manager = com.bumptech.glide.b_2.f(this.parent.listener.adapter.getContext());
        String url = this.parent.listener.adapter.images.get(this.parent.listener.holder.getAdapterPosition()).photoUri;
        com.bumptech.glide.g_2<Drawable> thumbnailRequestt  = manager.j(url);
        // dialogRef.element is read when this runs, so it sees the dialog the long press stored there.
        Dialog dialog = (Dialog) this.parent.listener.dialogRef.element;
        ImageView imageView;
        if (dialog != null) {
            imageView = (ImageView) dialog.findViewById(R.id.bigimage);
        } else {
            imageView = null;
        }

        // An empty reference, or a layout without R.id.bigimage, ends in a NullPointerException
        // from throwNpe. throwNpe always throws, so the throw null after it is not reached.
        if (imageView == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        } else {
            thumbnailRequestt.C(imageView);
            return kotlin.Unit.INSTANCE;
        }
    }

    public DetailedImageBindAction(ItemLongClickListener.DetailedImageOpenAction action) {
        super(0);
        this.parent = action;
    }

    public final ItemLongClickListener.DetailedImageOpenAction parent;
}
