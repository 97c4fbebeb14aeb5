/*
 * Holds an ImageView and a SquireShimmerLayout from a ConstraintLayout-rooted layout; the
 * constructor stores them and getRoot returns the ConstraintLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.squireui.indicators.SquireShimmerLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageShimmerBinding implements ViewBinding {
  public final @NonNull ConstraintLayout root;

  public final @NonNull ImageView imageView;

  public final @NonNull SquireShimmerLayout shimmerLayout;

  /**
   * Arguments are positional: root first, then the image, then the shimmer layout, each copied
   * unchecked into its field.
   */
  public ImageShimmerBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
      @NonNull SquireShimmerLayout shimmerLayout) {
    this.root = root;
    this.imageView = imageView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
