/*
 * Resolves a TormeMexFeature's three collaborators from a Toothpick scope and hands them to its
 * constructor. getTargetScope keeps the caller's scope, so every lookup runs there.
 */
package com.privovik.squire.ribs.utility.choose_environment.feature;

import android.app.Activity;

import com.privovik.common.data.environment.EnvironmentProvider;
import com.privovik.squire.utils.AppRestarter;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new TormeMexFeature on every call. All has* methods return false, so Toothpick
 * neither caches nor scopes the result.
 */
public final class TormeMexFeature__Factory implements Factory<TormeMexFeature> {
  @Override
  public TormeMexFeature createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so this reassignment leaves scope as it was
    // passed in.
    scope = getTargetScope(scope);
    // Each dependency is resolved again on every createInstance call rather than held in a field,
    // because the factory keeps no state.
    EnvironmentProvider environmentProvider = scope.getInstance(EnvironmentProvider.class);
    AppRestarter appRestarter = scope.getInstance(AppRestarter.class);
    Activity activity = scope.getInstance(Activity.class);
    // Arguments follow the constructor's parameter order: environment provider, then restarter,
    // then Activity.
    return new TormeMexFeature(environmentProvider, appRestarter, activity);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
