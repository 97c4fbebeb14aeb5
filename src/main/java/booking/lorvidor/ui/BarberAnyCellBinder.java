/*
 * Inflates the "any barber" cell layout into the given parent, looks up the avatar, name and
 * availability views, and wraps them in a DoubleCardBinding. The lookups run in a fixed order, and
 * the first missing view ends the chain with a NullPointerException that names that view's
 * resource.
 */
package booking.lorvidor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import app.rib.screens.ViewHelpers;
import app.viewbinding.DoubleCardBinding;
import com.privovik.SquireMOTW.R;
import com.privovik.SquireMOTW.R.id;
import com.google.android.material.card.MaterialCardView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

public final class BarberAnyCellBinder extends Lambda implements Function2 {
    public static final BarberAnyCellBinder INSTANCE = new BarberAnyCellBinder();

    public BarberAnyCellBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object inflaterObj, Object parentObj) {
        LayoutInflater inflater = (LayoutInflater) inflaterObj;
        ViewGroup parent = (ViewGroup) parentObj;
        View inflateLayout = ViewHelpers.inflateLayout(inflater, "inflater", parent, "root", R.layout.item_booking_choose_barber_any, parent, false);
        // i always holds the ID being looked up, so the error below names the missing view; if
        // barberName is absent, i equals id.barberName when the chain falls through.
        int i = id.barberAvatar;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflateLayout, id.barberAvatar);
        if (imageView != null) {
            i = id.barberName;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflateLayout, id.barberName);
            if (textView != null) {
                // The root is cast to MaterialCardView and passed twice, as the binding's root and
                // again as its fourth field.
                MaterialCardView materialCardView = (MaterialCardView) inflateLayout;
                i = id.textAvailability;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateLayout, id.textAvailability);
                if (textView2 != null) {
                    return new DoubleCardBinding(materialCardView, imageView, textView, materialCardView, textView2);
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the numeric ID
        // into a readable name for the message.
        String resourceName = inflateLayout.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
