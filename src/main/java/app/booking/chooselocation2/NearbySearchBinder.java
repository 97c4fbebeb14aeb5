/*
 * Inflates the nearby-and-search row layout against a given parent without attaching it, then
 * builds its view binding from four required children found by id, throwing if any is absent.
 */
package app.booking.chooselocation2;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.viewbinding.ItemBookingChooseLocationNearbySearchBinding;
import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.indicators.SquireShimmerLayout;

public final class NearbySearchBinder extends Lambda implements Function2 {
    public static final NearbySearchBinder INSTANCE = new NearbySearchBinder();

    public NearbySearchBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup viewGroup = (ViewGroup) o1;
        // With attachToRoot false the parent is used only to resolve layout params; the view is
        // not added to it here.
        View view = layoutInflater.inflate(R.layout.item_booking_choose_location_nearby_search, viewGroup, false);
        // i always holds the id currently being looked up, so a failed lookup reports exactly that
        // view.
        int i = R.id.nearby;
        OutlineButton outlineButton = (OutlineButton) ViewBindings.findChildViewById(view, i);
        // Lookups run in the order nearby, nearbyButtonLayout, search, searchButtonLayout, and the
        // first null one stops the chain.
        if (outlineButton != null) {
            i = R.id.nearbyButtonLayout;
            SquireShimmerLayout squireShimmerLayout = (SquireShimmerLayout) ViewBindings.findChildViewById(view, i);
            if (squireShimmerLayout != null) {
                i = R.id.search;
                OutlineButton outlineButton2 = (OutlineButton) ViewBindings.findChildViewById(view, i);
                if (outlineButton2 != null) {
                    i = R.id.searchButtonLayout;
                    SquireShimmerLayout squireShimmerLayout2 = (SquireShimmerLayout) ViewBindings.findChildViewById(view, i);
                    if (squireShimmerLayout2 != null) {
                        // The inflated root is cast to LinearLayout, so the layout's root must be
                        // one or a ClassCastException follows.
                        return new ItemBookingChooseLocationNearbySearchBinding((LinearLayout) view, outlineButton, squireShimmerLayout, outlineButton2, squireShimmerLayout2);
                    }
                }
            }
        }
        // Reached only after a null lookup; for example, if search is missing, i is R.id.search
        // and the message ends with that resource's full name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
