/*
 * Builds a CustomersRepository for Toothpick from the customers V3 API, the payment card DAO and
 * the customer cache. Each is fetched from the caller's scope and passed to the constructor by
 * position. All annotation flags return false.
 */
package com.privovik.squire.data.features.customers;

import app.callbacks2.CustomerCache;

import com.privovik.squire.data.features.customers.api.CustomersV3Api;

import payment.PaymentCardDao;

import toothpick.Factory;
import toothpick.Scope;

public final class CustomersRepository__Factory implements Factory<CustomersRepository> {
        @Override 
        @SuppressWarnings("unchecked,deprecation")
        public CustomersRepository createInstance(Scope targetScope) {
        Scope scope = getTargetScope(targetScope);
        // The lookups run one after another, so a failure in a later one stops the call before any
        // repository exists. The objects resolved by earlier lookups may already have been created
        // by then.
        CustomersV3Api param1 = (CustomersV3Api) scope.getInstance(CustomersV3Api.class);
        PaymentCardDao param2 = (PaymentCardDao) scope.getInstance(PaymentCardDao.class);
        CustomerCache param3 = (CustomerCache) scope.getInstance(CustomerCache.class);
        CustomersRepository instance = new CustomersRepository(
              param1, param2, param3
        );
        // A new CustomersRepository is returned on every call; the three collaborators are
        // whatever the scope hands out.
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
