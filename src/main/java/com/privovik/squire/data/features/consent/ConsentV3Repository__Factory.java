package com.privovik.squire.data.features.consent;

import consent.api.ConsentApi;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a ConsentV3Repository for Toothpick from a ConsentApi taken from the caller's scope. All
 * five annotation flags return false, so the factory states no scope, singleton or releasable
 * behaviour.
 */
public final class ConsentV3Repository__Factory implements Factory<ConsentV3Repository> {
        @Override 
        @SuppressWarnings("unchecked,deprecation")
        public ConsentV3Repository createInstance(Scope targetScope) {
        Scope scope = getTargetScope(targetScope);
        // The ConsentApi here is consent.api.ConsentApi, not the app.mappers class that
        // ConsentRepository uses. The two consent repositories can therefore receive different API
        // objects from the same scope.
        ConsentApi param1 = (ConsentApi) scope.getInstance(ConsentApi.class);
        ConsentV3Repository instance = new ConsentV3Repository(
              param1
        );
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
