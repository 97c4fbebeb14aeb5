/*
 * Builds a LanmeTecFeature for a Toothpick scope by pulling an appointment repository, a message
 * view and the builder Params from that scope, then passing them to the constructor in that order;
 * every annotation flag is false, so the scope keeps no singleton or releasable copy and each
 * request gets a new feature.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection.feature;

import toothpick.Factory;
import toothpick.Scope;

/**
 * For more information see {@link com.privovik.squire.ribs.booking_flow.recurring_selection.feature.LanmeTecFeature}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanmeTecFeature__Factory implements Factory<LanmeTecFeature> {
  @Override
  public LanmeTecFeature createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so all three lookups run against the scope
    // the caller passed in.
    final Scope targetScope = getTargetScope(scope);
    final com.privovik.squire.data.repositories.AppointmentRepository appointmentRepository = targetScope.getInstance(
        com.privovik.squire.data.repositories.AppointmentRepository.class);
    final app.di.MessageView messageView = targetScope.getInstance(app.di.MessageView.class);
    final com.privovik.squire.ribs.booking_flow.recurring_selection.LanmeTecBuilder.Params params = targetScope.getInstance(
        com.privovik.squire.ribs.booking_flow.recurring_selection.LanmeTecBuilder.Params.class);
    return new LanmeTecFeature(appointmentRepository, messageView, params);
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
