/*
 * Builds an AppointmentsListFeature for Toothpick from one AppointmentRepository taken from the
 * scope the request comes in. Every annotation check answers false, so the factory marks the
 * feature as neither scoped, singleton nor releasable.
 */
package com.privovik.squire.ribs.home_screen.appointments_list.feature;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory of {@link com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature}, as its annotation processor writes it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppointmentsListFeature__Factory implements Factory<AppointmentsListFeature> {
  @Override
  public AppointmentsListFeature createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    // getTargetScope hands back the same scope, so the repository is looked up from where the
    // feature was requested.
    final com.privovik.squire.data.repositories.AppointmentRepository appointmentRepository = targetScope.getInstance(
        com.privovik.squire.data.repositories.AppointmentRepository.class);
    return new AppointmentsListFeature(appointmentRepository);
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
    // Resolution stays in the calling scope; nothing is redirected to an ancestor.
    return scope;
  }
}
