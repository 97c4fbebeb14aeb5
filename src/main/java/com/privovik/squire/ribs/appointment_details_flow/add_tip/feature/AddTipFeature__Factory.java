/*
 * Creates AddTipFeature instances for Toothpick from an AppointmentRepository and a MessageView
 * looked up in the given scope. No scope, singleton or releasable flag is set, so this factory
 * requests no caching of its own.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip.feature;

import com.privovik.squire.data.repositories.AppointmentRepository;

import app.di.MessageView;

import toothpick.Factory;
import toothpick.Scope;

public final class AddTipFeature__Factory implements Factory<AddTipFeature> {
  @Override
  public AddTipFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookup is by class only, with no name qualifier, so the unnamed binding of each type is the
    // one injected.
    AppointmentRepository appointmentRepository =  targetScope.getInstance(AppointmentRepository.class);
    MessageView messageView =  targetScope.getInstance(MessageView.class);
    return new AddTipFeature(appointmentRepository, messageView);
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
