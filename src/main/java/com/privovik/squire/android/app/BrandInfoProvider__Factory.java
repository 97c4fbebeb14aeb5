/*
 * Builds BrandInfoProvider for Toothpick from the Application, SharedPreferences and
 * EnvironmentProvider that the requesting scope supplies. Every flag method answers false, so
 * nothing is cached or bound to a scope here.
 */
package com.privovik.squire.android.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.privovik.common.data.environment.EnvironmentProvider;

import toothpick.Factory;
import toothpick.Scope;

/** Toothpick's factory of BrandInfoProvider (its @Inject constructor): a new provider per request. */
public final class BrandInfoProvider__Factory implements Factory<BrandInfoProvider> {
  @Override
  public BrandInfoProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The three lookups are separate, so each dependency's own binding decides whether it is
    // shared. Arguments follow the constructor's order.
    return new BrandInfoProvider(targetScope.getInstance(Application.class), targetScope.getInstance(SharedPreferences.class), targetScope.getInstance(EnvironmentProvider.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
