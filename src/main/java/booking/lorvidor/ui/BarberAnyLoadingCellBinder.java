/*
 * Inflates the loading placeholder for the "any barber" cell and finds its avatar placeholder, two
 * name lines, shimmer layout and two availability lines. It returns them as a ShimmerFrameBinding
 * rooted at a FrameLayout. Each lookup must succeed before the next one runs, and the first
 * missing child ends the chain with a NullPointerException.
 */
package booking.lorvidor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.rib.screens.ViewHelpers;
import app.viewbinding.ShimmerFrameBinding;
import com.privovik.SquireMOTW.R;
import com.privovik.SquireMOTW.R.id;
import com.privovik.squireui.indicators.SquireShimmerLayout;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

public final class BarberAnyLoadingCellBinder extends Lambda implements Function2 {
    public static final BarberAnyLoadingCellBinder INSTANCE = new BarberAnyLoadingCellBinder();

    public BarberAnyLoadingCellBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object inflaterObj, Object parentObj) {
        LayoutInflater inflater = (LayoutInflater) inflaterObj;
        ViewGroup parent = (ViewGroup) parentObj;
        View inflateLayout = ViewHelpers.inflateLayout(inflater, "inflater", parent, "root", R.layout.item_booking_choose_barber_any_loading, parent, false);
        int i = id.barberAvatar;
        // The avatar is kept as a plain View, so a child of any view type with this ID passes.
        View findView = ViewBindings.findChildViewById(inflateLayout, id.barberAvatar);
        if (findView != null) {
            // i is updated before each lookup so that on failure it names the view just searched;
            // if textAvailability1 is missing, i equals id.textAvailability1 at the throw.
            i = id.barberName1;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflateLayout, id.barberName1);
            if (textView != null) {
                i = id.barberName2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateLayout, id.barberName2);
                if (textView2 != null) {
                    i = id.shimmer;
                    SquireShimmerLayout squireShimmerLayout = (SquireShimmerLayout) ViewBindings.findChildViewById(inflateLayout, id.shimmer);
                    if (squireShimmerLayout != null) {
                        i = id.textAvailability1;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflateLayout, id.textAvailability1);
                        if (textView3 != null) {
                            i = id.textAvailability2;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflateLayout, id.textAvailability2);
                            if (textView4 != null) {
                                // If the layout's root is not a FrameLayout, this cast throws
                                // ClassCastException instead of the missing-view error.
                                return new ShimmerFrameBinding((FrameLayout) inflateLayout, findView, textView, textView2, squireShimmerLayout, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the resource name makes the message readable.
        String resourceName = inflateLayout.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
