/*
 * Puts an in-memory override map in front of another ConfigSource. When overridesEnabled is true,
 * a key whose override has the requested type is answered from the map. Otherwise the lookup goes
 * to the wrapped provider. The flag and the map are public, so callers fill the map and switch the
 * flag directly.
 */
package app.config;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CachingConfigSource implements ConfigSource {

    public boolean overridesEnabled;

    public final ConfigSource defaultConfigProvider;

    public final Map<String, Object> overrides;

    public CachingConfigSource(ConfigSource defaultConfigProvider) {
        this.defaultConfigProvider = defaultConfigProvider;
        overrides = new LinkedHashMap<>();
    }

    @Override
    public boolean getBoolean(String key) {
        boolean enabled = overridesEnabled;
        Boolean override = null;
        if (enabled) {
            Object value = overrides.get(key);
            // A value of the wrong type counts as no override, so the default provider answers;
            // for example, an Integer stored under a key read by getLong is ignored.
            if (value instanceof Boolean) {
                override = (Boolean) value;
            }
        }

        return override == null ? defaultConfigProvider.getBoolean(key) : override.booleanValue();
    }

    @Override
    public long getLong(String key) {
        boolean enabled = overridesEnabled;
        Long override = null;
        if (enabled) {
            Object value = overrides.get(key);
            if (value instanceof Long) {
                override = (Long) value;
            }
        }

        return override == null ? defaultConfigProvider.getLong(key) : override.longValue();
    }
}
