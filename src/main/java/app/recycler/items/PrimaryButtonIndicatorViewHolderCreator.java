/*
 * Inflates the button-with-indicator layout, finds its required button and progress indicator
 * children by id and wraps them with the LinearLayout root in a PrimaryButtonIndicatorViewHolder.
 * A missing child stops creation with a NullPointerException naming the absent id, so layout
 * mistakes surface as soon as a row is created. This shared INSTANCE is what
 * PrimaryButtonDelegateFactory passes as its view holder creator.
 */
package app.recycler.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;

import app.viewbinding.PrimaryButtonIndicatorViewHolder;
import com.privovik.SquireMOTW.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrimaryButtonIndicatorViewHolderCreator extends Lambda implements Function2 { public static final PrimaryButtonIndicatorViewHolderCreator INSTANCE = new PrimaryButtonIndicatorViewHolderCreator();

   public PrimaryButtonIndicatorViewHolderCreator() {
      super(2);
   }

      @Override
   public Object invoke(Object p1, Object p2) {
      return item(((LayoutInflater)p1), ((ViewGroup)p2));
   }

   @NonNull public PrimaryButtonIndicatorViewHolder item(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      Intrinsics.checkParameterIsNotNull(root, "root");
      // attachToRoot is false; the recycler view attaches the row, and the parent only lends
      // layout params.
      View view = inflater.inflate(R.layout.component_primary_button_indicator, root, false);
      int id = R.id.button;
      // The found view is assigned as PrimaryButton, so a child of another type under this id
      // fails with ClassCastException.
      PrimaryButton button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: " + resourceName);
      }

      // id is reused so each error message names the lookup that failed.
      id = R.id.progress_view;
      ProcessingIndicator progressView = ViewBindings.findChildViewById(view, id);
      if (progressView == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: " + resourceName);
      }

      // Requires a LinearLayout root; other roots fail the cast.
      return new PrimaryButtonIndicatorViewHolder((LinearLayout) view, button, progressView);
   }
}
