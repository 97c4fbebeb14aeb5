/*
 * Holds two SquireShimmerLayout views, the first of which is the layout root returned by getRoot.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.privovik.squireui.indicators.SquireShimmerLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerPairBinding implements ViewBinding {
  public final @NonNull SquireShimmerLayout firstShimmer;

  public final @NonNull SquireShimmerLayout secondShimmer;

  public ShimmerPairBinding(@NonNull SquireShimmerLayout firstShimmer,
      @NonNull SquireShimmerLayout secondShimmer) {
    this.firstShimmer = firstShimmer;
    this.secondShimmer = secondShimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Always firstShimmer; secondShimmer is reached only through its own field.
    return firstShimmer;
  }
}
