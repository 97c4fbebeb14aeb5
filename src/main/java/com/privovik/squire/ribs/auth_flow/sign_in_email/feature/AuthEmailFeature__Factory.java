/*
 * Assembles AuthEmailFeature for Toothpick from six collaborators in the requesting scope: the
 * AuthEmailBuildParams, an ErrorDelegate, the SignInApi, the appointment and customer
 * repositories, and a MessageView. Each is fetched by class with no qualifier, in the same order
 * the constructor takes them, and passed straight through. Every annotation flag is false, so this
 * factory asks for no singleton, releasable or scope-bound caching.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email.feature;

import com.privovik.squire.data.network.apis.SignInApi;
import com.privovik.squire.data.network.error.ErrorDelegate;
import com.privovik.squire.data.repositories.AppointmentRepository;
import com.privovik.squire.data.repositories.CustomerRepository;
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailBuildParams;

import app.di.MessageView;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthEmailFeature__Factory implements Factory<AuthEmailFeature> {
  @Override
  public AuthEmailFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The build params are resolved like any other binding, so their value comes from whatever the
    // requesting scope binds for that class.
    AuthEmailBuildParams params =  targetScope.getInstance(AuthEmailBuildParams.class);
    ErrorDelegate errorDelegate =  targetScope.getInstance(ErrorDelegate.class);
    SignInApi api =  targetScope.getInstance(SignInApi.class);
    AppointmentRepository appointmentRepository =  targetScope.getInstance(AppointmentRepository.class);
    CustomerRepository userRepository =  targetScope.getInstance(CustomerRepository.class);
    MessageView messageView =  targetScope.getInstance(MessageView.class);
    return new AuthEmailFeature(params, errorDelegate, api, appointmentRepository, userRepository, messageView);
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
