/*
 * A screen that opens this app's details page in system settings. createIntent delegates to the
 * shared settingsIntent function, the screen key is the class name, and no start options are
 * given.
 */
package app.permissions2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.github.terrakok.cicerone.androidx.ActivityScreen;

public final class SettingsRibBuilder implements ActivityScreen {
  public SettingsRibBuilder() {
  }

  @Override
  public String getScreenKey() {
    return SettingsRibBuilder.class.getName();
  }

  @Override
  public Bundle getStartActivityOptions() {
    return null;
  }

  @Override
  public Intent createIntent(Context context) {
    return (Intent) SettingsFunctions.settingsIntent.create(context);
  }
}
