/*
 * Keeps two MaterialCardView references, with firstCard serving as the root returned by getRoot
 * and secondCard reachable only through its field.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class DoubleCardBinding implements ViewBinding {
  public final @NonNull MaterialCardView firstCard;

  public final @NonNull MaterialCardView secondCard;

  public DoubleCardBinding(@NonNull MaterialCardView firstCard, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull MaterialCardView secondCard,
      @NonNull TextView subtitleText) {
    this.firstCard = firstCard;
    this.secondCard = secondCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Always the first constructor argument, whichever card is passed second.
    return firstCard;
  }
}
