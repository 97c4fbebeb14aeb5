/*
 * Holds a LinearLayout container with content, divider and footer views whose types depend on
 * variant. The first constructor takes the variant from its caller. The second fixes variant to 1
 * and maps a text view, a LabeledInput and a layout onto divider, content and footer. getRoot and
 * getContainer both return the container.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privovik.squireui.inputs.LabeledInput;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class LabeledContainerBinding implements ViewBinding {

    public final int variant;
    public final LinearLayout container;
    public final Object content;
    public final Object divider;
    public final Object footer;

    public LabeledContainerBinding(final LinearLayout root,
                                   final View content,
                                   final View divider,
                                   final TextView footer,
                                   final int variant) {
        this.variant = variant;
        this.container = root;
        this.content = content;
        this.divider = divider;
        this.footer = footer;

    }

    /**
     * The mapping is textView to divider, input to content and layout to footer. Readers of this
     * variant must cast those Object fields to MaterialTextView, LabeledInput and LinearLayout.
     */
    public LabeledContainerBinding(final LinearLayout root,
                                   final MaterialTextView textView,
                                   final LabeledInput input,
                                   final LinearLayout layout) {
        variant = 1;
        this.container = root;
        this.divider = textView;
        this.content = input;
        this.footer = layout;
    }

    public LinearLayout getContainer() {
        // Every branch returns container, so the result does not depend on variant.
        switch (variant) {
            case 0:
                return (LinearLayout) container;
            case 1:
                return (LinearLayout) container;
            default:
                return (LinearLayout) container;
        }
    }

    @Override public View getRoot() {
        // Delegates to getContainer for every variant, so the root is always the LinearLayout
        // passed to the constructor as root.
        switch (variant) {
            case 0:
                return getContainer();
            case 1:
                return getContainer();
            default:
                return getContainer();
        }
    }
}
