/*
 * Builds a GoogleSignInService from the Activity found in the given scope, while the other
 * overrides return false or the scope unchanged, so nothing is scoped, cached or released.
 */
package com.privovik.squire.data;

import android.app.Activity;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for com.privovik.squire.data.GoogleSignInService. */
@SuppressWarnings("all")
public final class GoogleSignInService__Factory implements Factory<GoogleSignInService> {

  @Override
  public GoogleSignInService createInstance(Scope scope) {
  // The Activity comes from whatever scope createInstance receives, because getTargetScope hands
  // it back unchanged.
  android.app.Activity a = (android.app.Activity) getTargetScope(scope).getInstance(android.app.Activity.class);
    return new GoogleSignInService(a);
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
