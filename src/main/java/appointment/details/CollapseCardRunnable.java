/*
 * Animates a container's height from its current value down to zero over 150 ms at constant speed
 * and leaves each frame to CollapseUpdateListener. The details view posts it as a one-shot
 * pre-draw action, so getHeight is read after layout.
 */
package appointment.details;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

public final class CollapseCardRunnable implements Runnable {
  public final ViewGroup container;

  public CollapseCardRunnable(View view, ViewGroup container) {
    this.container = container;
  }

  @Override public final void run() {
    ViewGroup group = container;
    ValueAnimator valueAnimator = ValueAnimator.ofInt(group.getHeight(), 0);
    valueAnimator.addUpdateListener(new CollapseUpdateListener(group));
    valueAnimator.setInterpolator(new LinearInterpolator());
    valueAnimator.setDuration(150);
    valueAnimator.start();
  }
}
