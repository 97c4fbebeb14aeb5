/*
 * Inflates the loading placeholder for a barber cell and finds its avatar placeholder, name line,
 * divider, shimmer layout and two availability lines. It returns them as a ShimmerOverlayBinding
 * rooted at a FrameLayout. The lookups run in a fixed order, and the first missing child stops the
 * chain with a NullPointerException naming that resource.
 */
package booking.lorvidor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.rib.screens.ViewHelpers;
import app.viewbinding.ShimmerOverlayBinding;
import com.privovik.SquireMOTW.R;
import com.privovik.SquireMOTW.R.id;
import com.privovik.squireui.indicators.SquireShimmerLayout;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

public final class BarberCellLoadingBinder extends Lambda implements Function2 {
    public static final BarberCellLoadingBinder INSTANCE = new BarberCellLoadingBinder();

    public BarberCellLoadingBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object inflaterObj, Object parentObj) {
        LayoutInflater inflater = (LayoutInflater) inflaterObj;
        ViewGroup parent = (ViewGroup) parentObj;
        View inflateLayout = ViewHelpers.inflateLayout(inflater, "inflater", parent, "root", R.layout.item_booking_choose_barber_cell_loading, parent, false);
        int i = id.barberAvatar;
        // The avatar and, further down, the divider are kept as plain Views, so a child of any
        // view type with the right ID passes.
        View findView = ViewBindings.findChildViewById(inflateLayout, id.barberAvatar);
        if (findView != null) {
            i = id.barberName;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflateLayout, id.barberName);
            if (textView != null) {
                // i follows each lookup so the error names the failing view; if the divider is
                // absent, i equals id.divider when control reaches the throw.
                i = id.divider;
                View findView2 = ViewBindings.findChildViewById(inflateLayout, id.divider);
                if (findView2 != null) {
                    i = id.shimmer;
                    SquireShimmerLayout squireShimmerLayout = (SquireShimmerLayout) ViewBindings.findChildViewById(inflateLayout, id.shimmer);
                    if (squireShimmerLayout != null) {
                        i = id.textAvailability1;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateLayout, id.textAvailability1);
                        if (textView2 != null) {
                            i = id.textAvailability2;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflateLayout, id.textAvailability2);
                            if (textView3 != null) {
                                // If the layout's root is not a FrameLayout, this cast throws
                                // ClassCastException instead of the missing-view error.
                                return new ShimmerOverlayBinding((FrameLayout) inflateLayout, findView, textView, findView2, squireShimmerLayout, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup.
        String resourceName = inflateLayout.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
