/*
 * Keeps a FrameLayout root and one SquireShimmerLayout from a shimmer placeholder layout; getRoot
 * returns the FrameLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privovik.squireui.indicators.SquireShimmerLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerFrameBinding implements ViewBinding {
  public final @NonNull FrameLayout root;

  /**
   * Held as its own type, so shimmer-specific methods can be called on it without a cast.
   */
  public final @NonNull SquireShimmerLayout shimmerLayout;

  public ShimmerFrameBinding(@NonNull FrameLayout root, @NonNull View placeholderView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull SquireShimmerLayout shimmerLayout, @NonNull TextView captionText,
      @NonNull TextView footerText) {
    this.root = root;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the first constructor argument.
    return root;
  }
}
