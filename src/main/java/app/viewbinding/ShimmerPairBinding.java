package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.privovik.squireui.indicators.SquireShimmerLayout;

import v4.InflatedBinding;

/**
 * Two shimmer layouts. getRoot returns firstShimmer, so secondShimmer is reachable only through
 * its field.
 */
public final class ShimmerPairBinding implements InflatedBinding {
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
    return firstShimmer;
  }
}
