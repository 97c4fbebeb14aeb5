package debug.diagnostics;

import android.view.View;

import java.util.Map;

import at.favre.lib.hood.interfaces.actions.OnClickAction;

/**
 * Simple action that hands the clicked view's context to {@link DebugActions}.
 */
public final class ContextHelperAction implements OnClickAction {

  @Override
  public void onClick(View view, Map.Entry<CharSequence, String> sectionInfoEntry) {
    // The context is read from the clicked view at click time, so no reference is stored.
    DebugActions.handleContext(view.getContext());
  }
}
