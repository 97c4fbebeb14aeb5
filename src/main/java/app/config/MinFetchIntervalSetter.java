/*
 * Kotlin one-argument function object used as the settings-builder block for remoteConfigSettings.
 * It sets the minimum fetch interval to 3600 seconds, one hour, and returns Unit.
 */
package app.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MinFetchIntervalSetter extends Lambda implements Function1 {
    public static final MinFetchIntervalSetter INSTANCE = new MinFetchIntervalSetter();

    @Override
    public Object invoke(Object o) {
        FirebaseRemoteConfigSettings.Builder firebaseSettingBuilder = (FirebaseRemoteConfigSettings.Builder) o;
        firebaseSettingBuilder.setMinimumFetchIntervalInSeconds(3600L);
        return Unit.INSTANCE;
    }

    public MinFetchIntervalSetter() {
        // An arity of 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
    }
}
