/*
 * Inflates the times-header layout and builds an ItemTimesHeaderBinding from its four required
 * children: a date text, its shimmer, a description text and its shimmer. Lookups run in a fixed
 * order and stop at the first absent child, whose resource name then goes into the thrown
 * exception's message. The shared INSTANCE serves an adapter as its (inflater, parent) to binding
 * function.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import androidx.viewbinding.ViewBindings;

import app.viewbinding.ItemTimesHeaderBinding;

import com.privovik.squireui.indicators.SquireShimmerLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BookingTimesHeaderBindingInflater extends Lambda implements Function2 {
   public static final BookingTimesHeaderBindingInflater INSTANCE = new BookingTimesHeaderBindingInflater();

   public BookingTimesHeaderBindingInflater() {
      super(2);
   }

   @Override
   public Object invoke(Object inflaterArg, Object rootArg) {
      LayoutInflater inflater = (LayoutInflater)inflaterArg;
      ViewGroup root;
      ViewGroup parent = root = (ViewGroup)rootArg;
      // attachToRoot is false: the list attaches the view later, and parent only supplies layout
      // params.
      View view = inflater.inflate(com.privovik.SquireMOTW.R.layout.item_booking_choose_time_times_header, parent, false);
      int missingId = com.privovik.SquireMOTW.R.id.date;
      TextView date = (TextView)ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.date);
      if (date != null) {
         missingId = com.privovik.SquireMOTW.R.id.dateShimmer;
         SquireShimmerLayout dateShimmer = (SquireShimmerLayout)ViewBindings.findChildViewById(view,
                 com.privovik.SquireMOTW.R.id.dateShimmer);
         if (dateShimmer != null) {
            // This ID comes from the entities R class, unlike the other three lookups, which use
            // the app's R class.
            missingId = com.privovik.entities.R.id.description;
            TextView description = (TextView)ViewBindings.findChildViewById(view, com.privovik.entities.R.id.description);
            if (description != null) {
               missingId = com.privovik.SquireMOTW.R.id.descriptionShimmer;
               SquireShimmerLayout descriptionShimmer = (SquireShimmerLayout)ViewBindings.findChildViewById(view,
                       com.privovik.SquireMOTW.R.id.descriptionShimmer);
               if (descriptionShimmer != null) {
                  // The root is cast to ConstraintLayout, so the layout's top-level view has to be
                  // one or this throws ClassCastException.
                  return new ItemTimesHeaderBinding((ConstraintLayout)view, date, dateShimmer, description, descriptionShimmer);
               }
            }
         }
      }
      // Only reached when a lookup returned null; missingId then holds the first missing view's
      // ID.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
