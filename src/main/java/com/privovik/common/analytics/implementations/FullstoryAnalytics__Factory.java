/*
 * Creates FullstoryAnalytics through its no-argument constructor whenever Toothpick resolves one;
 * the scope passed in is never consulted for dependencies.
 */
package com.privovik.common.analytics.implementations;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for FullstoryAnalytics. Unscoped: each injection creates its own instance.
 */
public final class FullstoryAnalytics__Factory implements Factory<FullstoryAnalytics> {
  @Override
  public FullstoryAnalytics createInstance(Scope scope) {
    return new FullstoryAnalytics();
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

  /**
   * The target scope is the one asked, since no scope annotation ties FullstoryAnalytics to an
   * ancestor scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
