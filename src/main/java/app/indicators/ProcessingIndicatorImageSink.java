/*
 * Animation callback that restarts an AnimatedVectorDrawable each time its animation ends, so the
 * animation loops. The restart is posted to the indicator.
 */
package app.indicators;

import android.graphics.drawable.Drawable;

import android.graphics.drawable.AnimatedVectorDrawable;

import com.privovik.squireui.indicators.ProcessingIndicator;

public final class ProcessingIndicatorImageSink extends androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback {

  public final ProcessingIndicator indicator;

  public ProcessingIndicatorImageSink(ProcessingIndicator indicator) {
    this.indicator = indicator;
  }

  // Hands the drawable back to the indicator's UI thread.
  @Override
  public void onAnimationEnd(Drawable drawable) {
    // Posting moves the restart out of the end callback itself and onto a later pass of the
    // indicator's queue.
    this.indicator.post(() -> {
      // Other Drawable types are not restarted, so only an AnimatedVectorDrawable loops.
      if (drawable instanceof AnimatedVectorDrawable) {
        ((AnimatedVectorDrawable) drawable).start();
      }
    });
  }
}
