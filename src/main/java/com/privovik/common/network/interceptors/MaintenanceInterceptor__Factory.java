/*
 * Creates a MaintenanceInterceptor for Toothpick by resolving a TextHolder and an ErrorDelegate
 * from the requesting scope and passing them to the constructor in that order. With every flag
 * false and the scope returned unchanged, each request builds a fresh interceptor.
 */
package com.privovik.common.network.interceptors;

import com.privovik.squire.data.network.error.ErrorDelegate;

import app.auth.TextHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class MaintenanceInterceptor__Factory implements Factory<com.privovik.common.network.interceptors.MaintenanceInterceptor> {
  @SuppressWarnings("unchecked")
  @Override
  public com.privovik.common.network.interceptors.MaintenanceInterceptor createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The TextHolder binding fills the constructor parameter named maintenance503Notifier, so
    // changing what the scope binds to TextHolder changes what this interceptor receives.
    TextHolder maintenance503Notifier = targetScope.getInstance(TextHolder.class);
    ErrorDelegate errorDelegate = targetScope.getInstance(ErrorDelegate.class);
    return new com.privovik.common.network.interceptors.MaintenanceInterceptor(maintenance503Notifier, errorDelegate);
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
