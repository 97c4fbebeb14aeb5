/*
 * Builds a TokenRefreshInterceptor for Toothpick from a TokenProvider instance and a Provider of
 * AuthApi, both taken from the requesting scope. All annotation flags are false and getTargetScope
 * returns its argument, so a new interceptor comes back on every call.
 */
package com.privovik.common.network.interceptors;

import javax.inject.Provider;

import toothpick.Factory;
import toothpick.Scope;

import api.auth.AuthApi;
import api.auth.TokenProvider;

@SuppressWarnings("unused")
public final class TokenRefreshInterceptor__Factory implements Factory<com.privovik.common.network.interceptors.TokenRefreshInterceptor> {
  @SuppressWarnings("unchecked")
  @Override
  public com.privovik.common.network.interceptors.TokenRefreshInterceptor createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TokenProvider tokenStorage = targetScope.getInstance(TokenProvider.class);
    // AuthApi is requested as a Provider, so it is not built while the interceptor is constructed
    // but only when the provider's get is called.
    Provider<AuthApi> tokenRefreshApiProvider = targetScope.getProvider(AuthApi.class);
    return new com.privovik.common.network.interceptors.TokenRefreshInterceptor(tokenStorage, tokenRefreshApiProvider);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
