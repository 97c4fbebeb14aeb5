/*
 * Binds a FrameLayout that holds two ImageViews found by id. bind uses
 * ViewBindings.findChildViewById, which searches the root's children and their subtrees, not the
 * root itself, and returns null when nothing matches. The first null stops binding and throws
 * NullPointerException naming the failed id. Both images are exposed as fields, with the
 * FrameLayout as root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privovik.SquireMOTW.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualImageBinding implements ViewBinding {

    public final FrameLayout root;

    public final ImageView firstImage;
    public final ImageView secondImage;

    public DualImageBinding(final FrameLayout root,
                                 final ImageView firstImage,
                                 final ImageView secondImage) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    public static DualImageBinding bind(final View rootView) {

        // id is reassigned before each lookup, so the throw below reports whichever id failed
        // first. A missing secondImageView is reported only after firstImageView was found.
        int id;
        missingId: {

            id = R.id.firstImageView;
            final ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.secondImageView;
            final ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // rootView must be a FrameLayout or the cast throws ClassCastException.
            return new DualImageBinding((FrameLayout) rootView, firstImage, secondImage);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
