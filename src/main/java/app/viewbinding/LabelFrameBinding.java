/*
 * Holds a FrameLayout root and the MaterialTextView it contains. The constructor sets title to the
 * same view as label, so changes made through either field affect one view.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class LabelFrameBinding implements ViewBinding {

    public final MaterialTextView label;

    public final FrameLayout root;

    /** The same view as label (SearchTextViewHolder reads it as title). */
    public final MaterialTextView title;

    public LabelFrameBinding(final FrameLayout root, final MaterialTextView label) {
        this.root = root;
        this.label = label;
        this.title = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
