package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.widgets.CardBorderLayout;

/**
 * A time slot card as its binders see it: the bordered card, the clickable content row in it, its
 * icon and its label. The binding of item_booking_choose_time_times_item_working is one.
 */
public abstract class CardItemBinding implements ViewBinding {
    public final CardBorderLayout border;
    public final LinearLayout basicButton;
    public final ImageView icon;
    public final TextView label;

    protected CardItemBinding(CardBorderLayout border, LinearLayout basicButton, ImageView icon, TextView label) {
        this.border = border;
        this.basicButton = basicButton;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public abstract View getRoot();
}
