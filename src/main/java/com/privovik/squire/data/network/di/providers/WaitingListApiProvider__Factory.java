/*
 * Builds a WaitingListApiProvider for Toothpick by resolving a Retrofit client from the given
 * scope and passing it to the constructor. All annotation flags report false, so the result is not
 * marked as scoped or shared.
 */
package com.privovik.squire.data.network.di.providers;

import toothpick.Factory;
import toothpick.Scope;

import retrofit2.Retrofit;

public final class WaitingListApiProvider__Factory implements Factory<WaitingListApiProvider> {
  @Override
  public WaitingListApiProvider createInstance(Scope scope) {
    // No qualifier name is given, unlike the v3 factories, so this gets the scope's unnamed
    // Retrofit binding, not the FlagshipV3-named one.
    Retrofit apiClient = getTargetScope(scope).getInstance(Retrofit.class);
    return new WaitingListApiProvider(apiClient);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
