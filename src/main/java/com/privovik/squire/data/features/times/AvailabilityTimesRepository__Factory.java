/*
 * Builds an AvailabilityTimesRepository for Toothpick from the availability API and a
 * BarbersRepository, both resolved from the caller's scope. All five flags return false, so no
 * scoping or singleton rule is declared here.
 */
package com.privovik.squire.data.features.times;

import api.availability.AvailabilityApi;

import com.privovik.squire.data.features.barbers.BarbersRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AvailabilityTimesRepository__Factory implements Factory<AvailabilityTimesRepository> {
        @Override 
        @SuppressWarnings("unchecked,deprecation")
        public AvailabilityTimesRepository createInstance(Scope targetScope) {
        Scope scope = getTargetScope(targetScope);
        AvailabilityApi param1 = (AvailabilityApi) scope.getInstance(AvailabilityApi.class);
        // The BarbersRepository is resolved through the same scope, so this repository depends on
        // everything that resolving a BarbersRepository needs in that scope. It shares that object
        // with any other consumer the scope serves it to.
        BarbersRepository param2 = (BarbersRepository) scope.getInstance(BarbersRepository.class);
        AvailabilityTimesRepository instance = new AvailabilityTimesRepository(
              param1, param2
        );
        // Nothing is cached here; each call constructs a new repository.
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
