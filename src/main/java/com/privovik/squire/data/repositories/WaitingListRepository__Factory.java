/*
 * Creates a WaitingListRepository for Toothpick, with the WaitingListApi from the scope as its
 * only dependency. Every flag returns false, so no singleton is kept.
 */
package com.privovik.squire.data.repositories;

import com.privovik.squire.data.network.apis.WaitingListApi;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for WaitingListRepository. Unscoped: each injection creates its own instance from the scope's bindings.
 */
public final class WaitingListRepository__Factory implements Factory<WaitingListRepository> {
  @Override
  public WaitingListRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The API is resolved in the requesting scope, so a scope that binds a different
    // WaitingListApi gets a repository built on it.
    WaitingListApi param1 = targetScope.getInstance(WaitingListApi.class);
    return new WaitingListRepository(param1);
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
