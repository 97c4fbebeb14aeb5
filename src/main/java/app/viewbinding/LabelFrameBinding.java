package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textview.MaterialTextView;

import v4.InflatedBinding;

/**
 * A single label inside a FrameLayout. getRoot returns the frame, not the label.
 */
public final class LabelFrameBinding implements InflatedBinding {

    public final MaterialTextView label;

    public final FrameLayout root;

    public LabelFrameBinding(final FrameLayout root, final MaterialTextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
