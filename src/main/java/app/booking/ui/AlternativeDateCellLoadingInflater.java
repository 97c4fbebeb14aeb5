/*
 * Inflates the loading layout for an alternative-date cell and wraps it in a GuidedShimmerBinding
 * after finding five required child views in a fixed order. The single shared INSTANCE is the
 * two-argument function (layout inflater, parent) that a list adapter calls to build each cell's
 * binding. If any child is absent, the thrown exception names the first missing ID, because
 * missingId is moved forward just before each lookup.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;


import androidx.viewbinding.ViewBindings;

import app.viewbinding.ItemBookingChooseTimeAlternativeDateCellLoadingBinding;
import app.viewbinding.GuidedShimmerBinding;

import com.privovik.squireui.indicators.SquireShimmerLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AlternativeDateCellLoadingInflater extends Lambda implements Function2 {
   public static final AlternativeDateCellLoadingInflater INSTANCE = new AlternativeDateCellLoadingInflater();

   public AlternativeDateCellLoadingInflater() {
      super(2);
   }

   @Override
   public Object invoke(Object inflaterArg, Object rootArg) {
      LayoutInflater inflater = (LayoutInflater)inflaterArg;
      ViewGroup root;
      ViewGroup parent = root = (ViewGroup)rootArg;
      // attachToRoot is false, so the list attaches the view itself later; parent only supplies
      // layout params.
      View view = inflater.inflate(com.privovik.SquireMOTW.R.layout.item_booking_choose_time_alternative_date_cell_loading, parent, false);
      // missingId always holds the ID of the lookup in progress, so a null result leaves the right
      // ID for the message: if monthName is absent, missingId is R.id.monthName when the throw
      // runs.
      int missingId = com.privovik.SquireMOTW.R.id.guidelineForNumberTop;
      Guideline guidelineForNumberTop = (Guideline)ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.guidelineForNumberTop);
      if (guidelineForNumberTop != null) {
         missingId = com.privovik.SquireMOTW.R.id.monthName;
         TextView monthName = (TextView)ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.monthName);
         if (monthName != null) {
            missingId = com.privovik.SquireMOTW.R.id.shimmer;
            SquireShimmerLayout shimmer = (SquireShimmerLayout)ViewBindings.findChildViewById(view,
                    com.privovik.SquireMOTW.R.id.shimmer);
            if (shimmer != null) {
               missingId = com.privovik.SquireMOTW.R.id.weekDayName;
               TextView weekDayName = (TextView)ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.weekDayName);
               if (weekDayName != null) {
                  missingId = com.privovik.SquireMOTW.R.id.weekDayNumber;
                  View weekDayNumber = ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.weekDayNumber);
                  if (weekDayNumber != null) {
                     // The root view is cast to FrameLayout, so the layout's top-level view has to
                     // be one; weekDayNumber is passed on as a plain View, not cast.
                     return new GuidedShimmerBinding((FrameLayout)view, guidelineForNumberTop, monthName, shimmer, weekDayName, weekDayNumber);
                  }
               }
            }
         }
      }
      // Reached only after some lookup returned null; getResourceName turns the numeric ID into
      // its resource name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
