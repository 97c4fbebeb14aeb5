/*
 * Creates an AppointmentRepository for Toothpick. It looks up the appointments API, the customer
 * repository and the brand info provider in the scope and passes them to the constructor in that
 * order. Every flag method returns false, so Toothpick treats the result as unscoped and does not
 * keep it as a singleton.
 */
package com.privovik.squire.data.repositories;

import com.privovik.squire.android.app.BrandInfoProvider;
import com.privovik.squire.data.network.apis.AppointmentsApi;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for AppointmentRepository. Unscoped: each injection creates its own instance from the scope's bindings.
 */
public final class AppointmentRepository__Factory implements Factory<AppointmentRepository> {
  @Override
  public AppointmentRepository createInstance(Scope scope) {
    // The target scope is the requesting scope itself, so all three dependencies come from the
    // bindings that scope can see.
    Scope targetScope = getTargetScope(scope);
    AppointmentsApi param1 = targetScope.getInstance(AppointmentsApi.class);
    CustomerRepository param2 = targetScope.getInstance(CustomerRepository.class);
    BrandInfoProvider param3 = targetScope.getInstance(BrandInfoProvider.class);
    return new AppointmentRepository(param1, param2, param3);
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
