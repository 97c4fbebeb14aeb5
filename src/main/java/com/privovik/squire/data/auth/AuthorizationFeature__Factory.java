/*
 * Builds an AuthorizationFeature by resolving nine dependencies from the given scope and passing
 * them positionally to its constructor, while the flag overrides all return false and
 * getTargetScope returns its argument, so each request resolves in the caller's scope and creates
 * a new AuthorizationFeature.
 */
package com.privovik.squire.data.auth;

import android.content.SharedPreferences;

import analytics.tracking.AnalyticsService;
import analytics.tracking.PiiService;

import app.auth.TokenExpiryListener;
import app.auth.actions.FirebaseMessagingHelper;
import app.realm.RealmProvider;

import com.privovik.squire.data.network.apis.SignInApi;
import com.privovik.squire.data.repositories.CustomerRepository;
import com.google.gson.Gson;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for com.privovik.squire.data.auth.AuthorizationFeature. */
@SuppressWarnings("all")
public final class AuthorizationFeature__Factory implements Factory<com.privovik.squire.data.auth.AuthorizationFeature> {

  @Override
  public AuthorizationFeature createInstance(Scope scope) {
  // Resolving the target scope once keeps all nine lookups in the same scope.
  Scope targetScope = getTargetScope(scope);
    TokenExpiryListener a = (TokenExpiryListener) targetScope.getInstance(TokenExpiryListener.class);
    android.content.SharedPreferences a2 = (android.content.SharedPreferences) targetScope.getInstance(android.content.SharedPreferences.class);
    CustomerRepository a3 = (CustomerRepository) targetScope.getInstance(CustomerRepository.class);
    SignInApi a4 = (SignInApi) targetScope.getInstance(SignInApi.class);
    // AnalyticsService and PiiService are requested by these types, so whatever objects the scope
    // binds to them are what the feature receives.
    AnalyticsService a5 = (AnalyticsService) targetScope.getInstance(AnalyticsService.class);
    PiiService a6 = (PiiService) targetScope.getInstance(PiiService.class);
    com.google.gson.Gson a7 = (com.google.gson.Gson) targetScope.getInstance(com.google.gson.Gson.class);
    FirebaseMessagingHelper a8 = (FirebaseMessagingHelper) targetScope.getInstance(FirebaseMessagingHelper.class);
    RealmProvider a9 = (RealmProvider) targetScope.getInstance(RealmProvider.class);
    // The arguments follow the constructor's parameter order; since all nine types differ, a
    // reordering would fail to compile rather than silently mismatch.
    return new com.privovik.squire.data.auth.AuthorizationFeature(a, a2, a3, a4, a5, a6, a7, a8, a9);
  }
  @Override
  public boolean hasSingletonAnnotation() {
    // Not being singleton, another request builds a second AuthorizationFeature with its own
    // dependency lookups.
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
