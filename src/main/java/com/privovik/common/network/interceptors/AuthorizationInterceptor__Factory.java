/*
 * Supplies Toothpick with an AuthorizationInterceptor whose only dependency is the TokenProvider
 * resolved from the requesting scope. All annotation checks answer false and getTargetScope hands
 * back its argument, so no single instance is kept: every createInstance call returns a new
 * interceptor that shares whatever TokenProvider the scope binds.
 */
package com.privovik.common.network.interceptors;

import toothpick.Factory;
import toothpick.Scope;

import api.auth.TokenProvider;

public final class AuthorizationInterceptor__Factory implements Factory<com.privovik.common.network.interceptors.AuthorizationInterceptor> {
  @SuppressWarnings("unchecked")
  @Override
  public com.privovik.common.network.interceptors.AuthorizationInterceptor createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TokenProvider tokenStorage = targetScope.getInstance(TokenProvider.class);
    return new com.privovik.common.network.interceptors.AuthorizationInterceptor(tokenStorage);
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
