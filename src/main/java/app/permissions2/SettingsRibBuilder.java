package app.permissions2;

import com.github.terrakok.cicerone.androidx.ActivityScreen;

public final class SettingsRibBuilder extends ActivityScreen {
  public SettingsRibBuilder() {
    // The base gets the kind 0 instance, whose c maps a Context to this app's details settings
    // intent.
    super(null, SettingsFunctions.settingsIntent);
  }
}
