package debug.diagnostics;

import android.content.Context;
import android.provider.Settings;


/**
 * Info about the "always finish activities" development setting.
 */
public final class AlwaysFinishActivitiesInfo implements ValueProvider {

    public final Context context;

    /**
     * @param context the current context
     */
    public AlwaysFinishActivitiesInfo(Context context) {
        this.context = context;
    }

    @Override
    public Object getValue() {
        // A missing setting falls back to 0. Only exactly 1 yields "true", and every other value
        // yields "false".
        return String.valueOf(Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 1);
    }
}
