/*
 * Toothpick factory that makes a new SpanHelper on each request without reading the scope. With
 * all its annotation flags false, it binds to the scope it is asked from and neither caches nor
 * releases the instance.
 */
package com.privovik.squire.ribs.booking_flow.location_search.mappers;

import toothpick.Factory;
import toothpick.Scope;

/** Toothpick's factory for the location search's span helper (it takes nothing). */
public final class SpanHelper__Factory implements Factory<SpanHelper> {
  @Override
  public SpanHelper createInstance(Scope scope) {
    return new SpanHelper();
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
