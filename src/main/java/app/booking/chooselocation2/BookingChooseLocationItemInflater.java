/*
 * Inflates the location list row and binds its seven required child views into an
 * ItemBookingChooseLocationBinding. It is shaped as a two-argument function that takes a
 * LayoutInflater and a parent ViewGroup. Each child is looked up in a fixed order, and the nested
 * checks reach the binding only when every child is present. Otherwise it throws, naming the first
 * child that was absent.
 */
package app.booking.chooselocation2;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.viewbinding.ItemBookingChooseLocationBinding;
import com.privovik.SquireMOTW.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds no state, so the shared INSTANCE can be reused for every inflation.
 */
public final class BookingChooseLocationItemInflater extends Lambda implements Function2 {
    public static final BookingChooseLocationItemInflater INSTANCE = new BookingChooseLocationItemInflater();

    @Override
    public Object invoke(Object inflaterArg, Object rootArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup root = (ViewGroup) rootArg;
        // attachToRoot is false, so the returned view is not added to root; root only supplies the
        // layout params.
        View view = inflater.inflate(R.layout.item_booking_choose_location, root, false);
        // Remembers the id being looked up so a missing view can be reported by name.
        int missingId = R.id.shopAddress;
        MaterialTextView shopAddress = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.shopAddress);
        if (shopAddress != null) {
            missingId = R.id.shopAlias;
            MaterialTextView shopAlias = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.shopAlias);
            if (shopAlias != null) {
                missingId = R.id.shopDirections;
                MaterialTextView shopDirections = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.shopDirections);
                if (shopDirections != null) {
                    missingId = R.id.shopDistance;
                    TextView shopDistance = (TextView) ViewBindings.findChildViewById(view, R.id.shopDistance);
                    if (shopDistance != null) {
                        missingId = R.id.shopName;
                        MaterialTextView shopName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.shopName);
                        if (shopName != null) {
                            missingId = R.id.shopThumbnail;
                            AppCompatImageView shopThumbnail = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.shopThumbnail);
                            if (shopThumbnail != null) {
                                missingId = R.id.smallDivider;
                                View smallDivider = ViewBindings.findChildViewById(view, R.id.smallDivider);
                                if (smallDivider != null) {
                                    // The layout's root view must be a LinearLayout, or this cast
                                    // throws a ClassCastException.
                                    return new ItemBookingChooseLocationBinding((LinearLayout) view, shopAddress,
                                            shopAlias, shopDirections, shopDistance, shopName, shopThumbnail,
                                            smallDivider);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, and missingId still holds the id of that view.
        // For example, if shopDistance is absent, the assignment before the shopName lookup never
        // runs, so missingId stays R.id.shopDistance and the message reports that resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BookingChooseLocationItemInflater() {
        // Arity 2 tells the Kotlin Lambda base that invoke takes two arguments.
        super(2);
    }
}
