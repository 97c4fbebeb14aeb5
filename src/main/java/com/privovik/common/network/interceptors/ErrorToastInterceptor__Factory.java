/*
 * Builds ErrorToastInterceptor from the Application bound in the injecting scope; getTargetScope
 * returns that scope as is, so the lookup starts there and falls back to its parent scopes.
 */
package com.privovik.common.network.interceptors;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for ErrorToastInterceptor. Unscoped: each injection creates its own instance from the scope's bindings.
 */
public final class ErrorToastInterceptor__Factory implements Factory<ErrorToastInterceptor> {
  @Override
  public ErrorToastInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Application has to be bound in this scope or an ancestor; without that binding the injection
    // fails.
    Application param1 = targetScope.getInstance(Application.class);
    return new ErrorToastInterceptor(param1);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
