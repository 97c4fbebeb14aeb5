/*
 * Holds a list row's root layout, icon and title, and returns the root as the view.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ImageView iconView;

    public final TextView titleView;

    /**
     * Stores the views as passed, with no lookup and no null checks.
     */
    public ListItemBinding(
            LinearLayout rootLayout,
            LinearLayout linearLayout,
            ImageView imageView,
            TextView textView
    ) {
        this.rootLayout = rootLayout;
        this.iconView = imageView;
        this.titleView = textView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
