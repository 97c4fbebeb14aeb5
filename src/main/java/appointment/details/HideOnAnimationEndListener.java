/*
 * Sets the container GONE when the animator it listens to ends; the details view uses it to finish
 * dismissing its cancel card.
 */
package appointment.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {

  public final ViewGroup container;

  public HideOnAnimationEndListener(ViewGroup container) {
    this.container = container;
  }

  @Override public void onAnimationEnd(Animator animation) {
    container.setVisibility(View.GONE);
  }
}
