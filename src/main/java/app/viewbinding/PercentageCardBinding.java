/*
 * Binds a MaterialCardView that contains one text view: bind finds that child by id under the
 * given card and builds the binding, or throws when it is absent.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privovik.SquireMOTW.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PercentageCardBinding implements ViewBinding {
  public final @NonNull MaterialCardView card;

  public final @NonNull TextView percentageText;

  public PercentageCardBinding(@NonNull MaterialCardView card,
      @NonNull TextView percentageText) {
    this.card = card;
    this.percentageText = percentageText;
  }

  @NonNull
  public static PercentageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.percentage;
      // If the view with this id is missing, break jumps to the error path with id still set, so
      // the message names this resource.
      TextView percentageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      // The root itself must be a MaterialCardView; another type throws ClassCastException.
      return new PercentageCardBinding((MaterialCardView) rootView, percentageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return card;
  }
}
