/*
 * Builds RescheduleFeature for Toothpick. Each call resolves the appointment repository, error
 * delegate and context from the scope it is given and passes them to the constructor in that
 * order. Every annotation flag is false, so Toothpick creates a new feature, with fresh state, on
 * each injection.
 */
package com.privovik.squire.ribs.appointment_details_flow.reschedule.feature;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory of {@link com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature}, as its annotation processor writes it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RescheduleFeature__Factory implements Factory<RescheduleFeature> {
  @Override
  public RescheduleFeature createInstance(Scope scope) {
    // getTargetScope returns the scope passed in, so the dependencies are looked up from the
    // injecting scope.
    final Scope targetScope = getTargetScope(scope);
    final com.privovik.squire.data.repositories.AppointmentRepository appointmentRepository = targetScope.getInstance(
        com.privovik.squire.data.repositories.AppointmentRepository.class);
    final com.privovik.squire.data.network.error.ErrorDelegate errorDelegate = targetScope.getInstance(
        com.privovik.squire.data.network.error.ErrorDelegate.class);
    final android.content.Context context = targetScope.getInstance(android.content.Context.class);
    // The argument order must match RescheduleFeature's constructor.
    return new RescheduleFeature(appointmentRepository, errorDelegate, context);
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    // With no singleton, scope or releasable flag set, the instance is not cached in any scope.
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
