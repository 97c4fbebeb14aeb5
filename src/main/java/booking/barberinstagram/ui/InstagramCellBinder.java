/*
 * Creates the binding for one photo cell. It inflates the cell layout into the parent without
 * attaching it, looks up the image view and then the shimmer layout by id, and wraps both with the
 * root view.
 */
package booking.barberinstagram.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.rib.screens.ViewHelpers;
import app.viewbinding.ImageShimmerBinding;

import com.privovik.squireui.indicators.SquireShimmerLayout;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class InstagramCellBinder extends Lambda implements Function2 {
   public static final InstagramCellBinder instance = new InstagramCellBinder();

   public InstagramCellBinder() {
      super(2);
   }

   @Override
   public Object invoke(Object inflater, Object root) {
      LayoutInflater layoutInflater = (LayoutInflater)inflater;
      ViewGroup parent = (ViewGroup)root;
      // attachToRoot is false, so the view is not added to the parent here; the parent is passed
      // so that layout params are taken from it.
      View view = ViewHelpers.inflateLayout(layoutInflater, "inflater", parent, "root", com.privovik.SquireMOTW.R.layout.item_booking_choose_barber_instagram_info_cell, parent, false);
      int viewId = com.stripe.android.R.id.image;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, viewId);
      if(imageView != null) {
         viewId = com.privovik.SquireMOTW.R.id.imageShimmerLayout;
         SquireShimmerLayout shimmerLayout = (SquireShimmerLayout)ViewBindings.findChildViewById(view, viewId);
         if(shimmerLayout != null) {
            // The layout root must be a ConstraintLayout; any other root type makes this cast
            // throw ClassCastException.
            return new ImageShimmerBinding((ConstraintLayout)view, imageView, shimmerLayout);
         }
      }

      // viewId holds the id of the first view that could not be found
      String resourceName = view.getResources().getResourceName(viewId);
      StringBuilder message = new StringBuilder();
      message.append("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }
}
