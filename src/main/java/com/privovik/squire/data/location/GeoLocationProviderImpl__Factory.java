/*
 * Toothpick factory that builds a GeoLocationProviderImpl from the Context bound in the scope it
 * is asked from. No scope, singleton or releasable flag is set, so each request builds a fresh
 * instance.
 */
package com.privovik.squire.data.location;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

/** Toothpick factory of GeoLocationProviderImpl, in the form of the generated ones. */
public final class GeoLocationProviderImpl__Factory implements Factory<GeoLocationProviderImpl> {
    @Override
    public GeoLocationProviderImpl createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The Context must be reachable from that scope's bindings, or the lookup fails before the
        // constructor runs.
        return new GeoLocationProviderImpl(targetScope.getInstance(Context.class));
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // No scope annotation, so the instance is made in the requesting scope itself.
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }
}
