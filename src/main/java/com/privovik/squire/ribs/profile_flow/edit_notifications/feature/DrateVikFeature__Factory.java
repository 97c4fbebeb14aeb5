/*
 * Toothpick calls createInstance with the scope the feature is requested from, and getTargetScope
 * returns that scope unchanged, so both constructor arguments come from it.
 */
package com.privovik.squire.ribs.profile_flow.edit_notifications.feature;

import com.privovik.squire.data.network.apis.CustomerApi;
import com.privovik.squire.data.repositories.CustomerRepository;

import toothpick.Factory;
import toothpick.Scope;

/** Toothpick factory for DrateVikFeature (the annotation processor's output, written out): a new instance per request. */
public final class DrateVikFeature__Factory implements Factory<DrateVikFeature> {
  @Override
  public DrateVikFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // CustomerRepository is resolved before CustomerApi, and every call builds a new feature,
    // since all the annotation flags below report false and nothing is cached.
    return new DrateVikFeature(targetScope.getInstance(CustomerRepository.class), targetScope.getInstance(CustomerApi.class));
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
