package app.indicators;

import android.graphics.drawable.Drawable;

import app.choosetime.DeferredAction;

import com.privovik.squireui.indicators.ProcessingIndicator;

public final class ProcessingIndicatorImageSink extends androidx.vectordrawable.graphics.drawable.Animatable2Compat {

  public final ProcessingIndicator indicator;

  public ProcessingIndicatorImageSink(ProcessingIndicator indicator) {
    this.indicator = indicator;
  }

  // Hands the drawable back to the indicator's UI thread.
  @Override
  public void a(Drawable drawable) {
    // post returns at once and runs the action later from the view's message queue.
    this.indicator.post(new DeferredAction(drawable, 2));
  }
}
