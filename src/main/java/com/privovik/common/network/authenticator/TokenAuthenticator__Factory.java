/*
 * Builds a TokenAuthenticator for Toothpick from a TokenProvider and an Auth401Listener, both
 * resolved immediately, plus a Provider of AuthApi instead of an instance. All annotation flags
 * are false and the target scope is the one passed in, so each call creates a new authenticator
 * from that scope's bindings.
 */
package com.privovik.common.network.authenticator;

import javax.inject.Provider;

import toothpick.Factory;
import toothpick.Scope;

import auth.Auth401Listener;
import api.auth.AuthApi;
import api.auth.TokenProvider;

public final class TokenAuthenticator__Factory implements Factory<com.privovik.common.network.authenticator.TokenAuthenticator> {
  @SuppressWarnings("unchecked")
  @Override
  public com.privovik.common.network.authenticator.TokenAuthenticator createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TokenProvider tokenStorage = targetScope.getInstance(TokenProvider.class);
    Auth401Listener auth401Listener = targetScope.getInstance(Auth401Listener.class);
    // AuthApi is taken as a Provider, so it is not resolved while the authenticator is built;
    // resolution is deferred until the authenticator calls get on it.
    Provider<AuthApi> tokenRefreshApiProvider = targetScope.getProvider(AuthApi.class);
    return new com.privovik.common.network.authenticator.TokenAuthenticator(tokenStorage, auth401Listener, tokenRefreshApiProvider);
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
