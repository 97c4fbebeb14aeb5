/*
 * Hands Toothpick a new LogcatAnalytics built through its @Inject no-argument constructor; nothing
 * is looked up in the scope, so it resolves in any scope.
 */
package com.privovik.common.analytics.implementations;

import toothpick.Factory;
import toothpick.Scope;

/** Toothpick factory of LogcatAnalytics, as toothpick's annotation processor writes it. */
public final class LogcatAnalytics__Factory implements Factory<LogcatAnalytics> {
  @Override
  public LogcatAnalytics createInstance(Scope scope) {
    return new LogcatAnalytics();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * With this and the other flags false, Toothpick treats LogcatAnalytics as unscoped and builds
   * it afresh for each request.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
}
