/*
 * Builds an AnalyticsAggregatorServiceProvider from an Environment and four analytics
 * implementations resolved from the given scope, passed to the constructor in the order
 * Environment, Segment, Firebase, Logcat, Fullstory, while the flag overrides all return false and
 * getTargetScope returns its argument, so each request resolves in the caller's scope.
 */
package com.privovik.squire.data.analytics;

import com.privovik.common.analytics.implementations.FirebaseAnalytics;
import com.privovik.common.analytics.implementations.FullstoryAnalytics;
import com.privovik.common.analytics.implementations.LogcatAnalytics;
import com.privovik.common.analytics.implementations.SegmentAnalytics;

import com.privovik.common.data.environment.Environment;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for com.privovik.squire.data.analytics.AnalyticsAggregatorServiceProvider. */
@SuppressWarnings("all")
public final class AnalyticsAggregatorServiceProvider__Factory implements Factory<com.privovik.squire.data.analytics.AnalyticsAggregatorServiceProvider> {

  @Override
  public AnalyticsAggregatorServiceProvider createInstance(Scope scope) {
  Scope targetScope = getTargetScope(scope);
    Environment a = (Environment) targetScope.getInstance(Environment.class);
    // Each implementation is looked up by its concrete class, so the scope needs bindings for
    // SegmentAnalytics, FirebaseAnalytics, LogcatAnalytics and FullstoryAnalytics themselves
    // rather than for a shared interface.
    SegmentAnalytics a2 = (SegmentAnalytics) targetScope.getInstance(SegmentAnalytics.class);
    FirebaseAnalytics a3 = (FirebaseAnalytics) targetScope.getInstance(FirebaseAnalytics.class);
    LogcatAnalytics a4 = (LogcatAnalytics) targetScope.getInstance(LogcatAnalytics.class);
    FullstoryAnalytics a5 = (FullstoryAnalytics) targetScope.getInstance(FullstoryAnalytics.class);
    return new com.privovik.squire.data.analytics.AnalyticsAggregatorServiceProvider(a, a2, a3, a4, a5);
  }
  @Override
  public boolean hasSingletonAnnotation() {
    // Being non-singleton, a second request creates another provider and resolves all five
    // dependencies again.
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
