/*
 * Builds a BarbersApiProvider for Toothpick from the Retrofit found in the caller's scope. All
 * five annotation flags return false.
 */
package com.privovik.squire.data.network.di.providers;

import toothpick.Factory;
import toothpick.Scope;

import retrofit2.Retrofit;

public final class BarbersApiProvider__Factory implements Factory<BarbersApiProvider> {
        @Override 
        @SuppressWarnings("unchecked,deprecation")
        public BarbersApiProvider createInstance(Scope targetScope) {
        Scope scope = getTargetScope(targetScope);
        // The provider is tied to whichever Retrofit the scope resolves by class; a missing
        // binding makes getInstance throw before construction.
        Retrofit param1 = (Retrofit) scope.getInstance(Retrofit.class);
        BarbersApiProvider instance = new BarbersApiProvider(
              param1
        );
        // Nothing is reused here; each call returns a new provider.
        return instance;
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
