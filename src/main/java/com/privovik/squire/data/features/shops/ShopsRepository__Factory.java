/*
 * Builds a ShopsRepository for Toothpick. createInstance resolves the shops API, the brand info
 * provider, the location filter store and SharedPreferences from the caller's scope, then
 * constructs the repository. Every annotation flag returns false, so the factory declares no
 * scope, singleton or releasable handling.
 */
package com.privovik.squire.data.features.shops;

import android.content.SharedPreferences;

import com.privovik.squire.android.app.BrandInfoProvider;

import app.search.LocationFilterStore;

import shops.ShopsApi;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopsRepository__Factory implements Factory<ShopsRepository> {
        @Override 
        @SuppressWarnings("unchecked,deprecation")
        public ShopsRepository createInstance(Scope targetScope) {
        Scope scope = getTargetScope(targetScope);
        // The four lookups feed the constructor by position; when its parameter list changes,
        // this order and these casts must change with it.
        ShopsApi param1 = (ShopsApi) scope.getInstance(ShopsApi.class);
        // BrandInfoProvider comes from the app-level android package, so this lookup only succeeds
        // in a scope that binds it or can build it.
        BrandInfoProvider param2 = (BrandInfoProvider) scope.getInstance(BrandInfoProvider.class);
        LocationFilterStore param3 = (LocationFilterStore) scope.getInstance(LocationFilterStore.class);
        // SharedPreferences is requested by class alone, with no name, so the repository gets
        // whichever single SharedPreferences binding the scope resolves.
        SharedPreferences param4 = (SharedPreferences) scope.getInstance(SharedPreferences.class);
        ShopsRepository instance = new ShopsRepository(
              param1, param2, param3, param4
        );
        // Each call returns a newly constructed repository.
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
