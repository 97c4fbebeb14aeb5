/*
 * Binds a debug-panel toggle to the overrides flag of the panel's config source. getValue reads
 * the flag, and onChange writes it, removes stored overrides when disabling and then closes the
 * debug view.
 */
package debugpanel;

import android.app.Activity;

import com.privovik.squire.debugpanel.DebugPagesProvider;

import app.config.CachingConfigSource;

import at.favre.lib.hood.interfaces.values.ChangeableValue;

public final class DebugToggleListener implements ChangeableValue {

    public final Activity activity;
    public final DebugPagesProvider debugPagesProvider;

    @Override
    public Boolean getValue() {
        return this.debugPagesProvider.overridableConfigProvider.overridesEnabled;
    }

    public DebugToggleListener(DebugPagesProvider debugPagesProvider, Activity activity) {
        this.debugPagesProvider = debugPagesProvider;
        this.activity = activity;
    }

    @Override
    public void onChange(Object value) {
        // Unboxes the new value, so a null or non-Boolean value throws here before any state
        // changes.
        boolean enabled = (Boolean) value;
        CachingConfigSource cachingConfigSource = this.debugPagesProvider.overridableConfigProvider;
        cachingConfigSource.overridesEnabled = enabled;
        if (!enabled) {
            // Turning overrides off empties the collection, so enabling them again starts with no
            // overrides.
            cachingConfigSource.overrides.clear();
        }
        DebugPagesProvider.hideDebugView(this.debugPagesProvider, this.activity);
    }
}
