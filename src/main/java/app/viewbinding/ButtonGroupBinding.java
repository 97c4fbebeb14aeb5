/*
 * Holds four PrimaryButton views of a LinearLayout-rooted layout, each stored once in a final
 * field, with getRoot returning that LinearLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.privovik.squireui.buttons.PrimaryButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonGroupBinding implements ViewBinding {
  public final @NonNull LinearLayout root;

  public final @NonNull PrimaryButton firstButton;

  public final @NonNull PrimaryButton fourthButton;

  public final @NonNull PrimaryButton secondButton;

  public final @NonNull PrimaryButton thirdButton;

  /**
   * The buttons arrive in the order first, fourth, second, third; all share one type, so passing
   * them in numeric order still compiles but then fourthButton gets the second button,
   * secondButton the third and thirdButton the fourth.
   */
  public ButtonGroupBinding(@NonNull LinearLayout root, @NonNull PrimaryButton firstButton,
      @NonNull PrimaryButton fourthButton, @NonNull PrimaryButton secondButton,
      @NonNull PrimaryButton thirdButton, @NonNull LinearLayout rootLayout) {
    this.root = root;
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
