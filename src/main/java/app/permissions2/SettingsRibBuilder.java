package app.permissions2;

public final class SettingsRibBuilder extends yn.a_2 {
  public SettingsRibBuilder() {
    // The base gets the kind 0 instance, whose c maps a Context to this app's details settings
    // intent.
    super(null, SettingsFunctions.settingsIntent);
  }
}
