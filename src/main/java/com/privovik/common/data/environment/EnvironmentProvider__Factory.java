package com.privovik.common.data.environment;

import android.content.SharedPreferences;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory of EnvironmentProvider (stands in for the annotation processor's output, as the
 * other __Factory classes do). The default key is the String bound with the EnvironmentKey name.
 */
public final class EnvironmentProvider__Factory implements Factory<EnvironmentProvider> {
    @Override
    public EnvironmentProvider createInstance(Scope targetScope) {
        Scope scope = getTargetScope(targetScope);
        String param1 = scope.getInstance(String.class, EnvironmentKey.class.getCanonicalName());
        SharedPreferences param2 = scope.getInstance(SharedPreferences.class);
        return new EnvironmentProvider(param1, param2);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }
}
