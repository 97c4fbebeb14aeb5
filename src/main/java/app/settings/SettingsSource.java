package app.settings;

import android.content.Context;

/**
 * Supplies default settings and applies settings against an Android Context.
 */
public interface SettingsSource {
    z9.a_2 defaults();

    void apply(Context context);
}
