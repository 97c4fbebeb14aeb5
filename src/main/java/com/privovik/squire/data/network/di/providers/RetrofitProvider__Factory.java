/*
 * Builds a RetrofitProvider for Toothpick from an OkHttpClient, the Environment and a Gson
 * instance taken from the caller's scope. Every annotation flag returns false, so no scoping or
 * singleton rule is declared here.
 */
package com.privovik.squire.data.network.di.providers;

import com.google.gson.Gson;

import com.privovik.common.data.environment.Environment;

import okhttp3.OkHttpClient;

import toothpick.Factory;
import toothpick.Scope;

public final class RetrofitProvider__Factory implements Factory<RetrofitProvider> {
        @Override 
        @SuppressWarnings("unchecked,deprecation")
        public RetrofitProvider createInstance(Scope targetScope) {
        Scope scope = getTargetScope(targetScope);
        // The OkHttpClient and Environment are looked up by class, just as
        // RetrofitFlagshipV3Provider__Factory does. Both providers therefore receive the same
        // objects whenever the scope serves a single instance of each.
        OkHttpClient param1 = (OkHttpClient) scope.getInstance(OkHttpClient.class);
        Environment param2 = (Environment) scope.getInstance(Environment.class);
        Gson param3 = (Gson) scope.getInstance(Gson.class);
        RetrofitProvider instance = new RetrofitProvider(
              param1, param2, param3
        );
        // Each call returns a new provider.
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
