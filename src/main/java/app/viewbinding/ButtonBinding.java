/*
 * Wraps a single MaterialButton, which is both the root field and the view that getRoot returns.
 */
package app.viewbinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {

    public final MaterialButton root;

    public ButtonBinding(final MaterialButton root,
                                  final MaterialButton spare) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
