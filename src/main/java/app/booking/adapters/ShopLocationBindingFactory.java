/*
 * Inflates the shop-location row without attaching it. It resolves the address, directions,
 * location image and name views in that order and wraps them with the ConstraintLayout root in a
 * ShopLocationBinding. Any absent view ends the chain with a NullPointerException that names its
 * resource.
 */
package app.booking.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.viewbinding.ShopLocationBinding;
import com.privovik.SquireMOTW.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ShopLocationBindingFactory extends Lambda implements Function2 {
   public static final ShopLocationBindingFactory INSTANCE = new ShopLocationBindingFactory();

   public ShopLocationBindingFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object inflaterArg, Object rootArg) {
      LayoutInflater inflater = (LayoutInflater)inflaterArg;
      ViewGroup root = (ViewGroup)rootArg;
      View rootView = inflater.inflate(R.layout.item_shop_location, root, false);
      // Each step sets missingId to the next ID before looking it up. For example, if shopAddress
      // and shopDirections exist but shopLocationImage does not, the chain falls through with
      // missingId equal to R.id.shopLocationImage.
      int missingId = R.id.shopAddress;
      TextView shopAddress = (TextView)ViewBindings.findChildViewById(rootView, R.id.shopAddress);
      if (shopAddress != null) {
         missingId = R.id.shopDirections;
         TextView shopDirections = (TextView)ViewBindings.findChildViewById(rootView, R.id.shopDirections);
         if (shopDirections != null) {
            missingId = R.id.shopLocationImage;
            ImageView shopLocationImage = (ImageView)ViewBindings.findChildViewById(rootView, R.id.shopLocationImage);
            if (shopLocationImage != null) {
               missingId = R.id.shopName;
               TextView shopName = (TextView)ViewBindings.findChildViewById(rootView, R.id.shopName);
               if (shopName != null) {
                  return new ShopLocationBinding((ConstraintLayout)rootView, shopAddress, shopDirections, shopLocationImage, shopName);
               }
            }
         }
      }

      // getResourceName turns the numeric missingId into its package-qualified name for the
      // exception message.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
