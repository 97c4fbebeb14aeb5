/*
 * Builds a GooglePayService by resolving an Activity, Resources, the String named StripeKey and a
 * ConfigSource from the given scope and passing them positionally to its constructor, while the
 * other overrides report no singleton, scope or release annotation and hand the scope back
 * unchanged.
 */
package com.privovik.squire.data;

import android.app.Activity;
import android.content.res.Resources;

import app.config.ConfigSource;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for com.privovik.squire.data.GooglePayService. */
@SuppressWarnings("all")
public final class GooglePayService__Factory implements Factory<GooglePayService> {

  @Override
  public GooglePayService createInstance(Scope scope) {
  Scope targetScope = getTargetScope(scope);
    android.app.Activity a = (android.app.Activity) targetScope.getInstance(android.app.Activity.class);
    android.content.res.Resources a2 = (android.content.res.Resources) targetScope.getInstance(android.content.res.Resources.class);
    // Only a String bound under the name StripeKey satisfies this lookup; an unnamed String
    // binding in the scope is not used.
    java.lang.String a3 = (java.lang.String) targetScope.getInstance(java.lang.String.class, "StripeKey");
    ConfigSource a4 = (ConfigSource) targetScope.getInstance(ConfigSource.class);
    return new GooglePayService(a, a2, a3, a4);
  }
  @Override
  public boolean hasSingletonAnnotation() {
    // Returning false means Toothpick keeps no shared instance, so each request builds a new
    // GooglePayService.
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
