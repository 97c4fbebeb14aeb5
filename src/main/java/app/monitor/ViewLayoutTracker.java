/*
 * Datadog activity tracking strategy that adds this single listener to each started activity's
 * decor view and removes it on stop, so layouts are seen only between start and stop. Each global
 * layout builds a new qa.d_2 and passes it to k on the object in na.a_2.d, but only if that object
 * is a va.a_2.
 */
package app.monitor;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.datadog.android.rum.tracking.ActivityLifecycleTrackingStrategy;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class will catch global Layouts' performed on all activities.
 */
public final class ViewLayoutTracker extends ActivityLifecycleTrackingStrategy implements ViewTreeObserver.OnGlobalLayoutListener {
  @Override
  public void onActivityStarted(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    ViewTreeObserver viewTreeObserver = null;
    Window window = activity.getWindow();
    if (window != null) {
      viewTreeObserver = window.getDecorView().getViewTreeObserver();
    }
    // Activities without a window are skipped. onActivityStopped applies the same check, which
    // keeps every add paired with a remove.
    if (viewTreeObserver == null) {
      return;
    }
    viewTreeObserver.addOnGlobalLayoutListener(this);
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    ViewTreeObserver viewTreeObserver = null;
    Window window = activity.getWindow();
    if (window != null) {
      viewTreeObserver = window.getDecorView().getViewTreeObserver();
    }
    if (viewTreeObserver == null) {
      return;
    }
    viewTreeObserver.removeOnGlobalLayoutListener(this);
  }

  @Override
  public void onGlobalLayout() {
    qa.d_2 receivedAt = new qa.d_2(0L, 0L, 3, null);
    na.f_2 telemetry = na.a_2.d;
    va.a_2 instance = null;
    if (telemetry instanceof va.a_2) {
      instance = (va.a_2) telemetry;
    }
    if (instance == null) {
      return;
    }
    instance.k(receivedAt);
  }
}
