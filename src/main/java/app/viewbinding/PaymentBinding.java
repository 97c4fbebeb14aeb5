package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the card payment view: its root, a FrameLayout, which the view hides the keyboard
 * through when it is closed.
 */
public final class PaymentBinding implements ViewBinding {

    public final FrameLayout root;

    public PaymentBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
