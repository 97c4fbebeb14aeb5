/*
 * Builds a CartRepository for Toothpick from the one CartApi the target scope supplies, then
 * returns it. All five annotation flags return false, so the factory declares no scope, singleton
 * or releasable handling of its own.
 */
package com.privovik.squire.data.features.cart;

import app.cart.api.CartApi;

import toothpick.Factory;
import toothpick.Scope;

public final class CartRepository__Factory implements Factory<CartRepository> {
        @Override 
        @SuppressWarnings("unchecked,deprecation")
        public CartRepository createInstance(Scope targetScope) {
        Scope scope = getTargetScope(targetScope);
        // If the scope cannot supply a CartApi, the exception from getInstance propagates and no
        // repository is built.
        CartApi param1 = (CartApi) scope.getInstance(CartApi.class);
        CartRepository instance = new CartRepository(
              param1
        );
        // A new CartRepository is returned on every call.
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
