/*
 * Binds one time slot cell. The constructor passes root, container, icon and text up to
 * CardItemBinding, then keeps its own final references to the same objects plus a separate
 * rootView.
 */
package app.viewbinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.widgets.CardBorderLayout;

/** Binding of item_booking_choose_time_times_item_working: one time slot cell. */
public final class TimeWorkingItemBinding extends CardItemBinding {
    public final CardBorderLayout rootView;
    public final CardBorderLayout root;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView text;

    public TimeWorkingItemBinding(CardBorderLayout rootView, CardBorderLayout root, LinearLayout container,
            ImageView icon, TextView text) {
        // A superclass call must come first in Java, so the parent gets its views before these
        // fields are assigned.
        super(root, container, icon, text);
        this.rootView = rootView;
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public CardBorderLayout getRoot() {
        return rootView;
    }
}
