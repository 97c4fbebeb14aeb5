/*
 * Wraps a card layout rooted in a FrameLayout: the static bind method looks up five required
 * children under a given view and, if all exist, passes them to the constructor, which only stores
 * them. The ids come from three different generated R classes.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.widgets.CardBorderLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckableCardBinding implements ViewBinding {
  public final @NonNull FrameLayout root;

  public final @NonNull CardBorderLayout borderLayout;

  public final @NonNull ImageView checkmark;

  public final @NonNull LinearLayout container;

  public final @NonNull TextView descriptionText;

  public final @NonNull TextView titleText;

  public CheckableCardBinding(@NonNull FrameLayout root, @NonNull CardBorderLayout borderLayout,
      @NonNull ImageView checkmark, @NonNull LinearLayout container,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.root = root;
    this.borderLayout = borderLayout;
    this.checkmark = checkmark;
    this.container = container;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @NonNull
  public static CheckableCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break straight to the error path after it, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.cardBorderLayout;
      // A found view of another class makes this cast throw ClassCastException instead of the
      // missing-view error.
      CardBorderLayout cardBorderLayout = (CardBorderLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardBorderLayout == null) {
        break missingId;
      }

      // Lookups run in fixed order and stop at the first miss; if checkmark is absent, id is
      // R.id.checkmark, the later three ids are never tried and the message names only the
      // checkmark resource.
      id = R.id.checkmark;
      ImageView checkmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = com.privovik.entities.R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.privovik.entities.R.id.description;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = com.stripe.android.R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires the given view to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new CheckableCardBinding((FrameLayout) rootView, cardBorderLayout, checkmark, container, descriptionText, titleText);
    }
    // Reached only when a lookup returned null; turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
