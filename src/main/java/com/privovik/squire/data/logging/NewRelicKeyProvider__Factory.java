/*
 * Builds a NewRelicKeyProvider for Toothpick from the Application and an EnvironmentProvider found
 * in the caller's scope. The five annotation flags all return false, so the factory reports no
 * scope, singleton or releasable handling for the provider.
 */
package com.privovik.squire.data.logging;

import android.app.Application;

import com.privovik.common.data.environment.EnvironmentProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class NewRelicKeyProvider__Factory implements Factory<NewRelicKeyProvider> {
        @Override 
        @SuppressWarnings("unchecked,deprecation")
        public NewRelicKeyProvider createInstance(Scope targetScope) {
        Scope scope = getTargetScope(targetScope);
        // Application is looked up by its class, so the scope must bind the Application object
        // itself for this call to succeed.
        Application param1 = (Application) scope.getInstance(Application.class);
        EnvironmentProvider param2 = (EnvironmentProvider) scope.getInstance(EnvironmentProvider.class);
        NewRelicKeyProvider instance = new NewRelicKeyProvider(
              param1, param2
        );
        // A new provider is built on every call.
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
