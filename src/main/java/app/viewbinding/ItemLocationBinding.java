/*
 * Holds one row of the shop list as views passed in by the caller. Each of the nine arguments goes
 * to the field of the same name.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of item_location, one row of ShopListAdapter. The root LinearLayout is both root
 * and itemLayout.
 */
public final class ItemLocationBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * itemLayout takes its own parameter, separate from root. getRoot ignores it and always
     * returns root, so the two names only hold one view when the caller passes the same
     * LinearLayout twice.
     */
    public final LinearLayout itemLayout;
    public final MaterialTextView shopAddress;
    public final MaterialTextView shopAlias;
    public final MaterialTextView shopDirections;
    public final TextView shopDistance;
    public final MaterialTextView shopName;
    public final AppCompatImageView shopThumbnail;
    public final View smallDivider;

    public ItemLocationBinding(LinearLayout root, LinearLayout itemLayout, MaterialTextView shopAddress,
            MaterialTextView shopAlias, MaterialTextView shopDirections, TextView shopDistance,
            MaterialTextView shopName, AppCompatImageView shopThumbnail, View smallDivider) {
        this.root = root;
        this.itemLayout = itemLayout;
        this.shopAddress = shopAddress;
        this.shopAlias = shopAlias;
        this.shopDirections = shopDirections;
        this.shopDistance = shopDistance;
        this.shopName = shopName;
        this.shopThumbnail = shopThumbnail;
        this.smallDivider = smallDivider;
    }

    /**
     * Returns root as a LinearLayout, so the adapter can use it as the item view without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
