/*
 * Holds a title and subtitle pair of TextViews; getRoot returns title, so the title view itself is
 * the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DualTextBinding implements ViewBinding {

    public final TextView title;
    public final TextView subtitle;

    public DualTextBinding(final TextView title, final TextView subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return title;
    }
}
