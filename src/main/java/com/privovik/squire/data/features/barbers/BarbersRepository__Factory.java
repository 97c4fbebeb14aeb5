/*
 * Builds a BarbersRepository for Toothpick. createInstance asks the target scope for the barbers
 * V3 API, BarberRepository2 and the sync DAO, then passes them to the constructor in that order.
 * The five flag methods all return false, so the factory reports no scope, singleton or releasable
 * annotation for the class.
 */
package com.privovik.squire.data.features.barbers;

import app.barber.BarberRepository2;
import app.barber.BarbersSyncDao;

import barbers.BarbersV3Api;

import toothpick.Factory;
import toothpick.Scope;

public final class BarbersRepository__Factory implements Factory<BarbersRepository> {
        @Override 
        @SuppressWarnings("unchecked,deprecation")
        public BarbersRepository createInstance(Scope targetScope) {
        // getTargetScope returns its argument unchanged, so every lookup below runs against the
        // caller's own scope, not a parent or child of it.
        Scope scope = getTargetScope(targetScope);
        BarbersV3Api param1 = (BarbersV3Api) scope.getInstance(BarbersV3Api.class);
        BarberRepository2 param2 = (BarberRepository2) scope.getInstance(BarberRepository2.class);
        BarbersSyncDao param3 = (BarbersSyncDao) scope.getInstance(BarbersSyncDao.class);
        BarbersRepository instance = new BarbersRepository(
              param1, param2, param3
        );
        // Each call constructs a new repository; nothing in this factory keeps or reuses it.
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
