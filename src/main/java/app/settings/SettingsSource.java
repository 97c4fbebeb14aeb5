/*
 * Contract for a source of default NetworkInfo plus a Context-applying hook.
 */
package app.settings;

import android.content.Context;

public interface SettingsSource {
    com.datadog.android.core.model.NetworkInfo defaults();

    void apply(Context context);
}
