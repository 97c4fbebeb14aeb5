package debug.diagnostics;

import android.content.Intent;
import android.view.View;

import java.util.Map;

import at.favre.lib.hood.interfaces.actions.OnClickAction;

/**
 * Table row action that starts an activity for a given intent action.
 */
public final class IntentLaunchAction implements OnClickAction {

  public final String action;

  /**
   * @param action the intent action
   */
  public IntentLaunchAction(String action) {
    this.action = action;
  }

  @Override
  public void onClick(View view, Map.Entry<CharSequence, String> sectionInfoEntry) {
    // The intent is implicit. If no activity handles the action, Android throws
    // ActivityNotFoundException.
    view.getContext().startActivity(new Intent(action));
  }
}
