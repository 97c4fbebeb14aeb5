/*
 * Callback that receives a flag key and its new enabled state.
 */
package app.analytics2;

public interface FlagListener {
    void onFlagChanged(String key, boolean enabled);
}
