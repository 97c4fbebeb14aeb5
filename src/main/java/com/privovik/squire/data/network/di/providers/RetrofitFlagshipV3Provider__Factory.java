/*
 * Builds a RetrofitFlagshipV3Provider for Toothpick from an OkHttpClient, the Environment and a
 * Moshi instance, all resolved from the caller's scope and passed by position. All five annotation
 * flags return false. RetrofitProvider__Factory takes a Gson instead of Moshi in the third slot.
 */
package com.privovik.squire.data.network.di.providers;

import com.privovik.common.data.environment.Environment;

import okhttp3.OkHttpClient;

import toothpick.Factory;
import toothpick.Scope;

public final class RetrofitFlagshipV3Provider__Factory implements Factory<RetrofitFlagshipV3Provider> {
        @Override 
        @SuppressWarnings("unchecked,deprecation")
        public RetrofitFlagshipV3Provider createInstance(Scope targetScope) {
        Scope scope = getTargetScope(targetScope);
        OkHttpClient param1 = (OkHttpClient) scope.getInstance(OkHttpClient.class);
        Environment param2 = (Environment) scope.getInstance(Environment.class);
        // Moshi is written fully qualified rather than imported; the binding key is still its
        // class.
        com.squareup.moshi.Moshi param3 = (com.squareup.moshi.Moshi) scope.getInstance(com.squareup.moshi.Moshi.class);
        RetrofitFlagshipV3Provider instance = new RetrofitFlagshipV3Provider(
              param1, param2, param3
        );
        // A fresh provider is constructed on every call.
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
