/*
 * Holds a root view of one of three kinds, along with header and footer views. variant records
 * which kind rootView is, and getRoot casts rootView to match.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class InputFieldBinding implements ViewBinding {

    public final int variant;
    public final View header;
    public final Object footer;

    public InputFieldBinding(final View rootView,
                             final View header,
                             final View footer,
                             final int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.header = header;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        // Variant 0 expects a LinearLayout, 1 accepts any View, and any other value expects a
        // TextInputLayout. A root of another type makes the cast throw ClassCastException, e.g.
        // variant 2 with a plain LinearLayout root.
        switch (variant) {
            case 0: return (LinearLayout) rootView;
            case 1: return (View) rootView;
            default: return (TextInputLayout) rootView;
        }
    }

    /**
     * Declared as Object so each variant can hold its own root type; the constructor writes it
     * once and getRoot casts it back.
     */
    public final Object rootView;
}
