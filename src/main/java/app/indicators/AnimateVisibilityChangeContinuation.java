/*
 * Continuation state for the widget's suspending animateVisibilityChange. Its fields hold that
 * function's locals across a suspension, and resuming calls the widget's animateVisibility again
 * with this object as the continuation.
 */
package app.indicators;

import com.privovik.squireui.indicators.SquireLoadingWithSuccessWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.privovik.squireui.indicators.SquireLoadingWithSuccessWidget", f = "SquireLoadingWithSuccessWidget.kt", l = {54}, m = "animateVisibilityChange")
public final class AnimateVisibilityChangeContinuation extends ContinuationImpl {
  public Object animation;

    public boolean visible;

    public Object target;
  // Holds the resume point. Its sign bit is set on every resumption.
  public int label;
    public Object result;
  public final SquireLoadingWithSuccessWidget widget;

  public AnimateVisibilityChangeContinuation(SquireLoadingWithSuccessWidget squireLoadingWithSuccessWidget, Continuation<? super AnimateVisibilityChangeContinuation> continuation) {
    super(continuation);
    this.widget = squireLoadingWithSuccessWidget;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit flags this call as a resumption, so the widget function can tell it apart from
    // a first call that also receives this continuation.
    this.label |= Integer.MIN_VALUE;
    return SquireLoadingWithSuccessWidget.animateVisibility(widget, null, false, this);
  }
}
