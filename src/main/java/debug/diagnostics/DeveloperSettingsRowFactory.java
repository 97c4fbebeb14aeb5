/*
 * Builds a button row labelled "Developer Settings" whose click opens the system developer options
 * screen through IntentLaunchAction.
 */
package debug.diagnostics;

import android.provider.Settings;

import at.favre.lib.hood.interfaces.actions.ButtonDefinition;

public final class DeveloperSettingsRowFactory {

  /**
   * Each call returns a new ButtonDefinition; nothing is cached.
   */
  public static ButtonDefinition developerSettingsRow() {
    return new ButtonDefinition("Developer Settings",
        new IntentLaunchAction(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
  }
}
