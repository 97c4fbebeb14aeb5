/*
 * Toothpick factory that makes a LorviDorFeature, handing its constructor the BarberRepository
 * resolved from the scope it is called with. Every has*Annotation method returns false, so the
 * factory declares no scope, singleton or releasable binding. getTargetScope returns its argument
 * unchanged, so the repository is looked up in the caller's own scope.
 */
package com.privovik.squire.ribs.booking_flow.choose_barber.feature;

import toothpick.Factory;
import toothpick.Scope;

/**
 * For more information see {@link com.privovik.squire.ribs.booking_flow.choose_barber.feature.LorviDorFeature}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LorviDorFeature__Factory implements Factory<LorviDorFeature> {
  @Override
  public LorviDorFeature createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    final com.privovik.squire.data.repositories.BarberRepository barberRepository = targetScope.getInstance(
        com.privovik.squire.data.repositories.BarberRepository.class);
    return new LorviDorFeature(barberRepository);
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
