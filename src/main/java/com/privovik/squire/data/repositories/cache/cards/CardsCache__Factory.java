/*
 * Gives Toothpick a new CardsCache on each request through its no-argument constructor, reading
 * nothing from the scope.
 */
package com.privovik.squire.data.repositories.cache.cards;

import toothpick.Factory;
import toothpick.Scope;

/** Toothpick factory of CardsCache, as toothpick's annotation processor writes it. */
public final class CardsCache__Factory implements Factory<CardsCache> {
  @Override
  public CardsCache createInstance(Scope scope) {
    // CardsCache opens the default Realm on each call and keeps no state, so separate instances
    // see the same stored cards.
    return new CardsCache();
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
