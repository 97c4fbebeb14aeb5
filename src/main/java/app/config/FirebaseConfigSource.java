/*
 * Reads settings from Firebase Remote Config. The constructor sets a one-hour minimum fetch
 * interval, installs the given defaults and starts an asynchronous fetch-and-activate. Its
 * completion is not checked, so reads made before activation return the defaults or values
 * activated earlier. Each getter looks up the remote-config instance again and returns its current
 * value.
 */
package app.config;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import java.util.Map;

public final class FirebaseConfigSource implements ConfigSource {

    public FirebaseConfigSource(Map<String, ? extends Object> defaults) {
        FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        remoteConfig.setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(MinFetchIntervalSetter.INSTANCE));

        remoteConfig.setDefaultsAsync((Map<String, Object>) defaults);
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                });
    }

    @Override
    public boolean getBoolean(String key) {
        return RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getBoolean(key);
    }

    @Override
    public long getLong(String key) {
        return RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getLong(key);
    }
}
