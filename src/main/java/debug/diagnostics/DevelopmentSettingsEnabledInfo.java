package debug.diagnostics;

import android.content.Context;
import android.provider.Settings;


/**
 * Info about the status of developer settings.
 */
public final class DevelopmentSettingsEnabledInfo implements ValueProvider {

    public final Context context;

    /**
     * @param context the current context
     */
    public DevelopmentSettingsEnabledInfo(Context context) {
        this.context = context;
    }

    @Override
    public Object getValue() {
        // A missing setting falls back to 0. Only exactly 1 yields "true", and every other value
        // yields "false".
        return String.valueOf(Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1);
    }
}
