/*
 * Inflates the loading layout for an alternative-barber cell and wraps it in a
 * ShimmerLayoutBinding after checking that each required child view exists. Children are looked up
 * in a fixed order: avatar, name, divider, shimmer, then the two availability texts. The first
 * child that is not found ends the chain, and its resource name is reported in a
 * NullPointerException. The layout and this order must therefore stay in step.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.viewbinding.ShimmerLayoutBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.indicators.SquireShimmerLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BarberLoadingCellBinder extends Lambda implements Function2 {
    public static final BarberLoadingCellBinder instance;

    static {
        instance = new BarberLoadingCellBinder();
    }

    @Override
    public Object invoke(Object o, Object o1) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup root = (ViewGroup) o1;
        // Passing false for attachToRoot leaves the new view unattached, so the adapter can add it
        // itself; the parent only supplies layout parameters.
        View rootView = inflater.inflate(R.layout.item_booking_choose_time_alternative_barber_cell_loading, root, false);
        // Holds the id of the view being looked up, for the error message.
        int id = R.id.barberAvatar;
        View avatar = ViewBindings.findChildViewById(rootView, R.id.barberAvatar);
        if (avatar != null) {
            // The id is moved to the next view before each lookup. For example, if the avatar and
            // name are found but the divider is not, id is R.id.divider when the checks fall
            // through, and the error message names the divider.
            id = R.id.barberName;
            TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.barberName);
            if (nameView != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                if (divider != null) {
                    id = R.id.shimmer;
                    SquireShimmerLayout shimmer = (SquireShimmerLayout) ViewBindings.findChildViewById(rootView, R.id.shimmer);
                    if (shimmer != null) {
                        id = R.id.textAvailability1;
                        TextView availability1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textAvailability1);
                        if (availability1 != null) {
                            id = R.id.textAvailability2;
                            TextView availability2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textAvailability2);
                            if (availability2 != null) {
                                // The root is cast to FrameLayout, so the layout's top-level view
                                // must be one, or this throws ClassCastException.
                                return new ShimmerLayoutBinding((FrameLayout)rootView, avatar, nameView, divider, shimmer, availability1, availability2);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public BarberLoadingCellBinder() {
        super(2);
    }
}
