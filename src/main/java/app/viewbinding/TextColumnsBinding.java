/*
 * Holds a ConstraintLayout root, one divider View and three TextView fields named for their order;
 * getRoot returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

public final class TextColumnsBinding implements ViewBinding {
  public final @NonNull ConstraintLayout root;

  public final @NonNull View divider;

  public final @NonNull TextView firstText;

  public final @NonNull TextView secondText;

  public final @NonNull TextView thirdText;

  /**
   * Arguments are positional and most are TextViews, so firstText, secondText and thirdText come
   * from the fourth, sixth and tenth arguments; passing a label view in one of those slots still
   * compiles.
   */
  public TextColumnsBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull View secondDivider, @NonNull TextView firstText, @NonNull TextView firstLabel,
      @NonNull TextView secondText, @NonNull TextView secondLabel,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull TextView thirdText, @NonNull TextView thirdLabel, @NonNull TextView footerText) {
    this.root = root;
    this.divider = divider;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the first constructor argument.
    return root;
  }
}
