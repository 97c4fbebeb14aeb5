/*
 * Builds a BarbersV3ApiProvider for Toothpick. It fetches the Retrofit client bound under the
 * FlagshipV3 qualifier name from the given scope and hands it to the constructor. The flags all
 * report false, so no scope or singleton is declared.
 */
package com.privovik.squire.data.network.di.providers.api.v3;

import toothpick.Factory;
import toothpick.Scope;

import retrofit2.Retrofit;

public final class BarbersV3ApiProvider__Factory implements Factory<BarbersV3ApiProvider> {
  @Override
  public BarbersV3ApiProvider createInstance(Scope scope) {
    // The lookup is by type plus qualifier name, so only the FlagshipV3-named Retrofit is used
    // here.
    Retrofit apiClient = getTargetScope(scope).getInstance(Retrofit.class, "com.privovik.squire.data.network.di.qualifiers.FlagshipV3");
    return new BarbersV3ApiProvider(apiClient);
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
