/*
 * Holds a close button, a primary button and a title inside a ConstraintLayout root. The
 * constructor also takes an ImageView and two TextViews, which it does not store, but callers must
 * still pass them in position.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class CloseActionBinding implements ViewBinding {

    public final CloseButton closeButton;
    public final PrimaryButton primaryButton;
    public final MaterialTextView title;

    public final ConstraintLayout root;

    /**
     * __ and ___ are both TextView, so the types cannot catch a swap between them; only root,
     * closeButton, primaryButton and title reach fields.
     */
    public CloseActionBinding(final ConstraintLayout root,
            final CloseButton closeButton,
                         final PrimaryButton primaryButton,
                              final MaterialTextView title,
                              final ImageView shimmer,
                         final TextView __,
                              final TextView ___) {
        this.root = root;
        this.closeButton = closeButton;
        this.primaryButton = primaryButton;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
