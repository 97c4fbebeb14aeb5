package debug.diagnostics;

import android.app.Activity;
import android.content.Context;

import java.util.TimeZone;



/**
 * Provides basic information about the time zone and locale of the user.
 */
public final class LocaleTimeZoneInfo implements ValueProvider {

    public final Activity activity;

    /**
     * @param activity the active activity
     */
    public LocaleTimeZoneInfo(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object getValue() {
        Context context = activity;
        // Only the first locale is used. The result looks like "en_US/" followed by the default
        // time zone's long display name.
        return context.getResources().getConfiguration().getLocales().get(0).toString()
                + "/" + TimeZone.getDefault().getDisplayName();
    }
}
