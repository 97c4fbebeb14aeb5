/*
 * Builds an Auth401ListenerProvider for Toothpick from the BooleanSignalHolder in the caller's
 * scope. Every annotation flag returns false, so the factory declares no scope or singleton
 * handling.
 */
package com.privovik.squire.data.network.di.providers;

import app.auth.BooleanSignalHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class Auth401ListenerProvider__Factory implements Factory<Auth401ListenerProvider> {
        @Override 
        @SuppressWarnings("unchecked,deprecation")
        public Auth401ListenerProvider createInstance(Scope targetScope) {
        Scope scope = getTargetScope(targetScope);
        // If the scope gives the same BooleanSignalHolder to other consumers, this provider shares
        // that object with them; if the lookup throws, the exception propagates.
        BooleanSignalHolder param1 = (BooleanSignalHolder) scope.getInstance(BooleanSignalHolder.class);
        Auth401ListenerProvider instance = new Auth401ListenerProvider(
              param1
        );
        // Each call constructs a new provider.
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
