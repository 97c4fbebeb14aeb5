/*
 * Carries one shop row's views as the caller found them. The constructor stores each argument as
 * is, and getRoot returns the row's LinearLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/** Binding of item_booking_choose_location: one shop row of the choose-location list. */
public final class ItemBookingChooseLocationBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialTextView shopAddress;
    public final MaterialTextView shopAlias;
    public final MaterialTextView shopDirections;
    /**
     * shopDistance is typed as a plain TextView, while the row's other texts are MaterialTextView.
     * Code that needs the Material type for this one field must cast.
     */
    public final TextView shopDistance;
    public final MaterialTextView shopName;
    public final AppCompatImageView shopThumbnail;
    public final View smallDivider;

    public ItemBookingChooseLocationBinding(LinearLayout root, MaterialTextView shopAddress, MaterialTextView shopAlias,
            MaterialTextView shopDirections, TextView shopDistance, MaterialTextView shopName,
            AppCompatImageView shopThumbnail, View smallDivider) {
        this.root = root;
        this.shopAddress = shopAddress;
        this.shopAlias = shopAlias;
        this.shopDirections = shopDirections;
        this.shopDistance = shopDistance;
        this.shopName = shopName;
        this.shopThumbnail = shopThumbnail;
        this.smallDivider = smallDivider;
    }

    /**
     * Narrows the return type to LinearLayout, so callers can use the row's root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
