/*
 * Holds already-inflated views of one layout whose root is a ConstraintLayout, so callers reach
 * each view through a final field instead of looking it up. The constructor copies every argument
 * into the field of the same name and does no lookup or check, and getRoot hands back root for
 * attaching the layout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.images.SquireAvatarView;

import androidx.viewbinding.ViewBinding;

public final class AvatarLottieBinding implements ViewBinding {
  public final @NonNull ConstraintLayout root;

  public final @NonNull SquireAvatarView avatarView;

  public final @NonNull FrameLayout overlayContainer;

  public final @NonNull CloseButton closeButton;

  public final @NonNull EditText inputField;

  public final @NonNull TextView titleText;

  public final @NonNull ImageView iconImage;

  public final @NonNull LottieAnimationView animationView;

  public final @NonNull TextView subtitleText;

  public final @NonNull PrimaryButton primaryButton;

  public AvatarLottieBinding(@NonNull ConstraintLayout root, @NonNull SquireAvatarView avatarView,
      @NonNull FrameLayout overlayContainer, @NonNull CloseButton closeButton,
      @NonNull EditText inputField, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull LottieAnimationView animationView,
      @NonNull TextView subtitleText, @NonNull PrimaryButton primaryButton) {
    this.root = root;
    this.avatarView = avatarView;
    this.overlayContainer = overlayContainer;
    this.closeButton = closeButton;
    this.inputField = inputField;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.animationView = animationView;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout given as the first constructor argument.
    return root;
  }
}
