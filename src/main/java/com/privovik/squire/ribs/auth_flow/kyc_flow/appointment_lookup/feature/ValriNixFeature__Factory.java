/*
 * Gathers an AppointmentRepository, a MessageView and a CustomerRepository from the scope given to
 * createInstance and passes them to ValriNixFeature. The false flags mean the factory requests no
 * singleton, releasable or scope-bound handling.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature;

import com.privovik.squire.data.repositories.AppointmentRepository;
import com.privovik.squire.data.repositories.CustomerRepository;

import app.di.MessageView;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds an ValriNixFeature from three bindings resolved in the requesting scope.
 */
public final class ValriNixFeature__Factory implements Factory<ValriNixFeature> {
  @Override
  public ValriNixFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppointmentRepository appointmentRepository =  targetScope.getInstance(AppointmentRepository.class);
    MessageView messageView =  targetScope.getInstance(MessageView.class);
    // The CustomerRepository fills the constructor's last parameter, after the message view; the
    // fetch order mirrors the constructor order, so a change to that constructor needs matching
    // edits here.
    CustomerRepository userRepository =  targetScope.getInstance(CustomerRepository.class);
    return new ValriNixFeature(appointmentRepository, messageView, userRepository);
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasSingletonAnnotation() {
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
