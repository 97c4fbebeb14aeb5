/*
 * Builds a ResourceProvider from the Activity bound in the given scope, with every other override
 * reporting no singleton, scope or release annotation.
 */
package com.privovik.squire.data;

import android.app.Activity;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for com.privovik.squire.data.ResourceProvider. */
@SuppressWarnings("all")
public final class ResourceProvider__Factory implements Factory<ResourceProvider> {

  @Override
  public ResourceProvider createInstance(Scope scope) {
  // Each call resolves the Activity again, so a ResourceProvider built in a different scope gets
  // that scope's Activity.
  android.app.Activity a = (android.app.Activity) getTargetScope(scope).getInstance(android.app.Activity.class);
    return new ResourceProvider(a);
  }
  @Override
  public boolean hasSingletonAnnotation() {
    // False here means each request yields a fresh ResourceProvider rather than one shared
    // instance.
    return false;
  }
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  @Override
  public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    return scope;
  }
  @Override
  public boolean hasScopeAnnotation() {
      return false;
    }
  @Override
  public boolean hasReleasableAnnotation() {
      return false;
    }
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
  }
