/*
 * Declares paired enter and exit callbacks for activities of type T.
 */
package app.monitor;

import android.app.Activity;

public interface ActivityHooks<T extends Activity> {
  void onActivityEntered(T activity);

  void onActivityExited(T activity);
}
