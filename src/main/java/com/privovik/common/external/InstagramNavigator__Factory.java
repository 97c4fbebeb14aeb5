package com.privovik.common.external;

import android.app.Activity;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for InstagramNavigator. It is unscoped and not a singleton, so each request gets a
 * new instance over the scope's Activity.
 */
public final class InstagramNavigator__Factory implements Factory<com.privovik.common.external.InstagramNavigator> {
  @SuppressWarnings("unchecked")
  @Override
  public com.privovik.common.external.InstagramNavigator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // An Activity binding is needed, so this resolves only in a scope that binds the Activity.
    Activity activity = targetScope.getInstance(Activity.class);
    return new com.privovik.common.external.InstagramNavigator(activity);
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
