package debug.diagnostics;

import android.app.Activity;
import android.view.View;

import java.util.Map;

import at.favre.lib.hood.interfaces.actions.OnClickAction;

/**
 * Simple action that hands the stored activity to {@link DebugActions}.
 */
public final class ActivityHelperAction implements OnClickAction {

  /**
   * Holds a strong reference to the activity for as long as the action is kept.
   */
  public final Activity activity;

  /**
   * @param activity the active activity
   */
  public ActivityHelperAction(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view, Map.Entry<CharSequence, String> sectionInfoEntry) {
    // Uses the stored activity, not the context of the clicked view.
    DebugActions.handleActivity(activity);
  }
}
