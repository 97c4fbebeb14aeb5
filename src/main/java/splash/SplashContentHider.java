package splash;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.common.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

/**
 * After splash view has moved to the first item's logo, hide it.
 */
public final class SplashContentHider extends TransitionListenerAdapter {
  /**
   * The callback reaches the binding through this field. The splash content is only hidden here;
   * removal happens in SplashView's own listener.
   */
  public final SplashView splashView;

  /**
   * After splash view has moved to the first item's logo, hide it.
   */
  public SplashContentHider(SplashView splashView) {
    super();
    this.splashView = splashView;
  }

  @Override
  public void onTransitionEnd(Transition transition) {
    Intrinsics.checkNotNullParameter(transition, "transition");
    ConstraintLayout splashContent = this.splashView.binding.splashContent;
    Intrinsics.checkNotNullExpressionValue(splashContent, "binding.splashContent");
    ViewUtils.setVisible(splashContent, false);
  }
}
