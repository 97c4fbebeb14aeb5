/*
 * Supplies Toothpick with StripeKeyProvider instances: createInstance resolves an Application and
 * an Environment from the scope it receives and passes them to the constructor in that order.
 * Every annotation flag returns false, so nothing here asks the injector to cache the result or
 * tie it to a scope.
 */
package com.privovik.squire.data.stripe;

import android.app.Application;

import com.privovik.common.data.environment.Environment;

import toothpick.Factory;
import toothpick.Scope;

public final class StripeKeyProvider__Factory implements Factory<StripeKeyProvider> {
  @Override
  public StripeKeyProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Application application =  targetScope.getInstance(Application.class);
    Environment environmentProvider =  targetScope.getInstance(Environment.class);
    return new StripeKeyProvider(application, environmentProvider);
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
