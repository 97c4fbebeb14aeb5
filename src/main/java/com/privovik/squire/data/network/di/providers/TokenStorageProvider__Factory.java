/*
 * Builds a TokenStorageProvider for Toothpick. createInstance resolves a TokenExpiryListener from
 * the scope it is given and passes it to the constructor. Every flag below reports false, so
 * nothing marks the result as scoped, singleton or releasable.
 */
package com.privovik.squire.data.network.di.providers;

import app.auth.TokenExpiryListener;

import toothpick.Factory;
import toothpick.Scope;

public final class TokenStorageProvider__Factory implements Factory<TokenStorageProvider> {
  @Override
  public TokenStorageProvider createInstance(Scope scope) {
    TokenExpiryListener tokenExpiryListener = getTargetScope(scope).getInstance(TokenExpiryListener.class);
    return new TokenStorageProvider(tokenExpiryListener);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the caller's scope unchanged, so the listener lookup above resolves there or in its
    // parents.
    return scope;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
