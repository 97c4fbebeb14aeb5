/*
 * Assembles a SignupFeature from seven scope bindings: two repositories, the message view, the
 * error delegate, the authorization feature, the resource provider and the sign-in API.
 * createInstance first settles the target scope, then resolves each dependency in constructor
 * order and hands them all over in one call. The false annotation flags leave the result unscoped.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature;

import app.di.MessageView;

import com.privovik.squire.data.ResourceProvider;
import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.data.network.apis.SignInApi;
import com.privovik.squire.data.network.error.ErrorDelegate;
import com.privovik.squire.data.repositories.AppointmentRepository;
import com.privovik.squire.data.repositories.CustomerRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SignupFeature__Factory implements Factory<SignupFeature> {
  @Override public SignupFeature createInstance(Scope scope) {
    // Because getTargetScope returns its argument, this reassignment leaves scope as the caller's
    // scope.
    scope = getTargetScope(scope);
    CustomerRepository customerRepository = scope.getInstance(CustomerRepository.class);
    AppointmentRepository appointmentRepository = scope.getInstance(AppointmentRepository.class);
    MessageView messageView = scope.getInstance(MessageView.class);
    ErrorDelegate errorDelegate = scope.getInstance(ErrorDelegate.class);
    AuthorizationFeature authorizationFeature = scope.getInstance(AuthorizationFeature.class);
    ResourceProvider resourceProvider = scope.getInstance(ResourceProvider.class);
    SignInApi signInApi = scope.getInstance(SignInApi.class);
    // Argument order follows the SignupFeature constructor, so adding a dependency there needs a
    // matching lookup and position here.
    return new SignupFeature(customerRepository, appointmentRepository, messageView, errorDelegate, authorizationFeature, resourceProvider, signInApi);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
