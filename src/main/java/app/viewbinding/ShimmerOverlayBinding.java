/*
 * Keeps a FrameLayout root and one SquireShimmerLayout for a shimmer overlay layout, returning the
 * FrameLayout from getRoot.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privovik.squireui.indicators.SquireShimmerLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerOverlayBinding implements ViewBinding {
  public final @NonNull FrameLayout root;

  /**
   * Typed as SquireShimmerLayout rather than View, so its own methods need no cast.
   */
  public final @NonNull SquireShimmerLayout shimmerLayout;

  public ShimmerOverlayBinding(@NonNull FrameLayout root, @NonNull View placeholderView,
      @NonNull TextView titleText, @NonNull View dividerView,
      @NonNull SquireShimmerLayout shimmerLayout, @NonNull TextView subtitleText,
      @NonNull TextView captionText) {
    this.root = root;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the FrameLayout given first to the constructor.
    return root;
  }
}
