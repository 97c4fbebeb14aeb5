package debug.diagnostics;

import android.provider.Settings;

import rows.ActionRow;

public final class DeveloperSettingsRowFactory {

  /**
   * The row opens the system development settings screen through an implicit intent.
   */
  public static ActionRow developerSettingsRow() {
    return new ActionRow("Developer Settings",
        new IntentLaunchAction(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
  }
}
