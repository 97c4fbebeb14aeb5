/*
 * Gives Toothpick a new BarbersCache on each request through its no-argument constructor, reading
 * nothing from the scope.
 */
package com.privovik.squire.data.repositories.cache.barbers;

import toothpick.Factory;
import toothpick.Scope;

/** Toothpick factory of BarbersCache, as toothpick's annotation processor writes it. */
public final class BarbersCache__Factory implements Factory<BarbersCache> {
  @Override
  public BarbersCache createInstance(Scope scope) {
    // BarbersCache opens the default Realm on each call and keeps no state, so separate instances
    // see the same stored barbers.
    return new BarbersCache();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
