/*
 * Holds a shop-location row's five views in public final fields, all set once by the constructor,
 * and getRoot returns the ConstraintLayout root.
 */
package app.viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of item_shop_location: the shop's name, address, directions and map image. */
public final class ShopLocationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView shopAddress;
    public final TextView shopDirections;
    public final ImageView shopLocationImage;
    public final TextView shopName;

    /**
     * Three TextViews arrive in the order address, directions, name, so swapping two compiles but
     * binds the wrong text.
     */
    public ShopLocationBinding(ConstraintLayout rootView, TextView shopAddress, TextView shopDirections,
            ImageView shopLocationImage, TextView shopName) {
        this.rootView = rootView;
        this.shopAddress = shopAddress;
        this.shopDirections = shopDirections;
        this.shopLocationImage = shopLocationImage;
        this.shopName = shopName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
