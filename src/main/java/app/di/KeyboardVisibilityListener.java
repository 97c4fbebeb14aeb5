/*
 * Global layout listener that works out whether the soft keyboard is showing. On each layout pass
 * it compares the root view's full height with the window's visible frame. When the hidden part
 * reaches a dp threshold, the keyboard counts as shown. It pushes the new state to the activity's
 * dismissEvents only when that state changes.
 */
package app.di;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import com.privovik.squire.android.main.MainActivity;

import timber.log.Timber;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

  /**
   * Starts false, so layouts with the keyboard hidden emit nothing until it first appears.
   */
  public boolean keyboardShown;
  public final View rootView;
  public final MainActivity activity;
  public final int thresholdDp;
  public final Rect visibleRect;

  public KeyboardVisibilityListener(View rootView, MainActivity activity) {
    this.rootView = rootView;
    this.activity = activity;
    // The threshold is kept in dp and converted on each pass; at density 2.0 it becomes 296 px.
    this.thresholdDp = 148;
    this.visibleRect = new Rect();
  }

  @Override
  public void onGlobalLayout() {
    DisplayMetrics displayMetrics = rootView.getResources().getDisplayMetrics();
    float threshold = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      thresholdDp,
      displayMetrics
    );

    // The same Rect is refilled on each pass, so layout does not allocate a new one.
    rootView.getWindowVisibleDisplayFrame(visibleRect);

    // Example: root height 2000, visible frame from 80 to 1200, so 1120 is visible and the
    // difference is 880; 880 ≥ 296, so the keyboard counts as showing.
    int heightDiff = rootView.getRootView().getHeight() - (visibleRect.bottom - visibleRect.top);
    boolean keyboardShowing = heightDiff >= threshold;

    // Layout passes that do not change the state return early, so subscribers see one event per
    // change.
    if (keyboardShowing == keyboardShown) {
      timber.log.Timber.v("Ignoring global layout change...");
      return;
    }

    keyboardShown = keyboardShowing;

    activity.dismissEvents.accept(keyboardShowing);
  }
}
