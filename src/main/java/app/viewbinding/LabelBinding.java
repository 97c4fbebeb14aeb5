/*
 * Wraps a single TextView that is both the label field and the root returned by getRoot.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {

    public final TextView label;

    public LabelBinding(final TextView label) {
        this.label = label;
    }

    @Override
    public View getRoot() {
        return label;
    }
}
