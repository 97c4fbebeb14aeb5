/*
 * Builds RealmRecentSearchesCache instances for the toothpick injector by asking the target scope
 * for a Clock and passing it to the constructor. Every annotation query returns false, so this
 * factory declares no singleton, releasable or scope rule.
 */
package com.privovik.squire.data.repositories.cache.locations;

import app.clock.Clock;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public  final class RealmRecentSearchesCache__Factory implements Factory<RealmRecentSearchesCache> {
  @Override
  public RealmRecentSearchesCache createInstance(Scope scope) {
    Clock targetBinding4 = (Clock)getTargetScope(scope).getInstance(Clock.class);
    RealmRecentSearchesCache realmRecentSearchesCache = new RealmRecentSearchesCache(targetBinding4);
    return realmRecentSearchesCache;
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

  // Returns the given scope unchanged, so the Clock is resolved in the same scope that asked for
  // the cache.
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
