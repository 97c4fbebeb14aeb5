package debug.diagnostics;

import android.content.Context;
import android.provider.Settings;


/**
 * Info about whether adb is enabled.
 */
public final class AdbEnabledInfo implements ValueProvider {

    public final Context context;

    /**
     * @param context the current context
     */
    public AdbEnabledInfo(Context context) {
        this.context = context;
    }

    @Override
    public Object getValue() {
        // A missing setting falls back to 0. Only exactly 1 yields "true".
        return String.valueOf(Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.ADB_ENABLED, 0) == 1);
    }
}
