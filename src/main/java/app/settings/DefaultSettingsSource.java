/*
 * Returns a newly constructed NetworkInfo on every defaults call, and apply does nothing.
 */
package app.settings;

import android.content.Context;

public final class DefaultSettingsSource implements SettingsSource {
    @Override
    public com.datadog.android.core.model.NetworkInfo defaults() {
        return new com.datadog.android.core.model.NetworkInfo();
    }

    @Override
    public void apply(Context context) {
        // No-op by default
    }
}
