/*
 * Binding for a ConstraintLayout with a primary button, a close button and a LabeledInput. Only
 * these three views and the root are stored; the widget layout and input text passed to the
 * constructor are not.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.inputs.LabeledInput;

import androidx.viewbinding.ViewBinding;

public final class PrimaryActionBinding implements ViewBinding {

    public final PrimaryButton primaryButton;
    public final CloseButton closeButton;
    public final LabeledInput labeledInput;

    public final ConstraintLayout root;

    /**
     * root and widget are both ConstraintLayout, and only the first is what getRoot returns, so
     * their order in a call matters.
     */
    public PrimaryActionBinding(final ConstraintLayout root,
                               final PrimaryButton primaryButton,
                               final CloseButton closeButton,
                               final LabeledInput labeledInput,
                               final ConstraintLayout widget,
                               final TextView input) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.closeButton = closeButton;
        this.labeledInput = labeledInput;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
