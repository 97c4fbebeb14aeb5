/*
 * ActivityHooks implementation whose enter and exit callbacks do nothing, for activities of any
 * type.
 */
package app.monitor;

import android.app.Activity;

public final class NoOpActivityHooks<T extends Activity> implements ActivityHooks<T> {
  @Override
  public void onActivityEntered(T activity) {
  }

  @Override
  public void onActivityExited(T activity) {
  }
}
