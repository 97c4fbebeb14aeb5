/*
 * Builds an AppointmentsFeature by resolving an appointment repository, a brand info provider and
 * a resource provider from the scope passed to createInstance, in the order the constructor takes
 * them. Since all five annotation flags return false, the scope treats the feature as unscoped and
 * a fresh one is made per request.
 */
package com.privovik.squire.ribs.home_screen.main.appointments.feature;

import toothpick.Factory;
import toothpick.Scope;

/**
 * For more information see {@link com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppointmentsFeature__Factory implements Factory<AppointmentsFeature> {
  @Override
  public AppointmentsFeature createInstance(Scope scope) {
    // getTargetScope returns its argument, so no lookup is redirected to a different scope.
    final Scope targetScope = getTargetScope(scope);
    final com.privovik.squire.data.repositories.AppointmentRepository appointmentRepository = targetScope.getInstance(
        com.privovik.squire.data.repositories.AppointmentRepository.class);
    final com.privovik.squire.android.app.BrandInfoProvider brandInfoProvider = targetScope.getInstance(
        com.privovik.squire.android.app.BrandInfoProvider.class);
    final com.privovik.squire.data.ResourceProvider resources = targetScope.getInstance(
        com.privovik.squire.data.ResourceProvider.class);
    return new AppointmentsFeature(appointmentRepository, brandInfoProvider, resources);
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
