/*
 * Holds two TextViews, title and subtitle, with no separate container; getRoot returns title, so
 * the title view itself is the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DualLabelBinding implements ViewBinding {

    public final TextView title;
    public final TextView subtitle;

    public DualLabelBinding(final TextView title, final TextView subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return title;
    }
}
