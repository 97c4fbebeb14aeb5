/*
 * Builds an AppointmentsRepository from the AppointmentsV3Api, CustomerRepository and
 * BrandInfoProvider bound in the given scope, passed to its constructor in that order, while the
 * flag overrides all return false and getTargetScope hands back its argument, so lookups happen in
 * the caller's scope and each request yields a new repository.
 */
package com.privovik.squire.data.features.appointments;

import com.privovik.squire.android.app.BrandInfoProvider;
import com.privovik.squire.data.repositories.CustomerRepository;

import toothpick.Factory;
import toothpick.Scope;

import appointments.AppointmentsV3Api;

/** Factory for com.privovik.squire.data.features.appointments.AppointmentsRepository. */
@SuppressWarnings("all")
public final class AppointmentsRepository__Factory implements Factory<com.privovik.squire.data.features.appointments.AppointmentsRepository> {

  @Override
  public AppointmentsRepository createInstance(Scope scope) {
  Scope targetScope = getTargetScope(scope);
    AppointmentsV3Api a = (AppointmentsV3Api) targetScope.getInstance(AppointmentsV3Api.class);
    // CustomerRepository is resolved the same way AuthorizationFeature__Factory resolves it, so in
    // a shared scope both see whatever object that scope binds to the type.
    CustomerRepository a2 = (CustomerRepository) targetScope.getInstance(CustomerRepository.class);
    BrandInfoProvider a3 = (BrandInfoProvider) targetScope.getInstance(BrandInfoProvider.class);
    return new com.privovik.squire.data.features.appointments.AppointmentsRepository(a, a2, a3);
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
