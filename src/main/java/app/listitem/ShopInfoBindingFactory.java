/*
 * Inflates the shop-info row detached from its parent and builds a ShopInfoBinding from its
 * address, alias and name text views and its thumbnail image, with the root cast to
 * ConstraintLayout. The shared INSTANCE serves as a binding factory.
 */
package app.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.rib.screens.ViewHelpers;
import app.viewbinding.ShopInfoBinding;
import com.google.android.material.textview.MaterialTextView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ShopInfoBindingFactory extends Lambda implements Function2 {
    public static final ShopInfoBindingFactory INSTANCE = new ShopInfoBindingFactory();

    public ShopInfoBindingFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object inflaterObject, Object rootObject) {
        LayoutInflater inflater = (LayoutInflater) inflaterObject;
        ViewGroup root = (ViewGroup) rootObject;
        View view = ViewHelpers.inflateLayout(inflater, "inflater", root, "root",
                com.privovik.SquireMOTW.R.layout.item_booking_confirmation_shop_info, root, false);
        // The four lookups run in a fixed order (address, alias, name, thumbnail), and viewId is
        // reassigned before each one, so a null result leaves viewId on the first missing view.
        // For example, if address and alias are found but name is not, the thumbnail lookup never
        // runs and the exception names the shopName id.
        int viewId = com.privovik.SquireMOTW.R.id.shopAddress;
        MaterialTextView shopAddress = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (shopAddress != null) {
            viewId = com.privovik.SquireMOTW.R.id.shopAlias;
            MaterialTextView shopAlias = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (shopAlias != null) {
                viewId = com.privovik.SquireMOTW.R.id.shopName;
                MaterialTextView shopName = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if (shopName != null) {
                    viewId = com.privovik.SquireMOTW.R.id.shopThumbnail;
                    AppCompatImageView shopThumbnail = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                    if (shopThumbnail != null) {
                        return new ShopInfoBinding((ConstraintLayout) view, shopAddress, shopAlias, shopName, shopThumbnail);
                    }
                }
            }
        }
        // This point is reached only when a lookup failed; throwing here keeps a binding with null
        // views from reaching the adapter.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
