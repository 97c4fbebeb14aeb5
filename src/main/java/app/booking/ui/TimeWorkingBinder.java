/*
 * Inflates a working time-slot cell and builds its TimeWorkingItemBinding after checking that the
 * container, icon and text children exist, in that order. The root must be a CardBorderLayout. It
 * is cast before any lookup and fills two of the binding's constructor arguments. If a child is
 * missing, the id of the first missing one becomes a resource name in the NullPointerException
 * message.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.viewbinding.TimeWorkingItemBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.widgets.CardBorderLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TimeWorkingBinder extends Lambda implements Function2 {
    public static final TimeWorkingBinder instance = new TimeWorkingBinder();

    @Override
    public Object invoke(Object o, Object o1) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup root = (ViewGroup) o1;
        View rootView = inflater.inflate(R.layout.item_booking_choose_time_times_item_working, root, false);
        CardBorderLayout cardLayout = (CardBorderLayout) rootView;
        // Holds the id of the view being looked up, for the error message.
        int id = com.privovik.entities.R.id.container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, com.privovik.entities.R.id.container);
        if (container != null) {
            // The id is advanced before each lookup. For example, a missing icon leaves id at the
            // icon's id, so the error message names that view.
            id = com.google.firebase.R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, com.google.firebase.R.id.icon);
            if (icon != null) {
                id = com.stripe.android.R.id.text;
                TextView text = (TextView) ViewBindings.findChildViewById(rootView, com.stripe.android.R.id.text);
                if (text != null) {
                    return new TimeWorkingItemBinding(cardLayout, cardLayout, container, icon, text);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public TimeWorkingBinder() {
        super(2);
    }
}
