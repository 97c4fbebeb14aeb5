/*
 * Typed lookup of boolean and long settings by string key.
 */
package app.config;

public interface ConfigSource {
    boolean getBoolean(String key);

    long getLong(String key);
}
