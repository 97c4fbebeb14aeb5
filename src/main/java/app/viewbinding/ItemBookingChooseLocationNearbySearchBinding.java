/*
 * Holds the choose-location list's nearby and search buttons, each with its own shimmer layout,
 * exactly as the caller passes them. Nothing is looked up or inflated here.
 */
package app.viewbinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.indicators.SquireShimmerLayout;

/** Binding of item_booking_choose_location_nearby_search: the "nearby" and "search" buttons. */
public final class ItemBookingChooseLocationNearbySearchBinding implements ViewBinding {
    public final LinearLayout root;
    public final OutlineButton nearby;
    /**
     * Each button has its own shimmer field, so code can switch the nearby and search shimmers
     * separately.
     */
    public final SquireShimmerLayout nearbyButtonLayout;
    public final OutlineButton search;
    public final SquireShimmerLayout searchButtonLayout;

    public ItemBookingChooseLocationNearbySearchBinding(LinearLayout root, OutlineButton nearby,
            SquireShimmerLayout nearbyButtonLayout, OutlineButton search, SquireShimmerLayout searchButtonLayout) {
        this.root = root;
        this.nearby = nearby;
        this.nearbyButtonLayout = nearbyButtonLayout;
        this.search = search;
        this.searchButtonLayout = searchButtonLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
