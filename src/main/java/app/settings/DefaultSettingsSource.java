package app.settings;

import android.content.Context;

public final class DefaultSettingsSource implements SettingsSource {
    @Override
    public z9.a_2 defaults() {
        // Builds a fresh instance on every call, with every object argument null.
        return new z9.a_2(null, null, null, null, null, null, null, 127, null);
    }

    @Override
    public void apply(Context context) {
        // No-op by default
    }
}
