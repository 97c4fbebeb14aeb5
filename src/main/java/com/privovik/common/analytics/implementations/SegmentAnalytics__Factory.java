package com.privovik.common.analytics.implementations;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for SegmentAnalytics. Unscoped: each injection creates its own instance over the
 * application and the key bound under the name "SegmentKey" (AppModule).
 */
public final class SegmentAnalytics__Factory implements Factory<SegmentAnalytics> {
  @Override
  public SegmentAnalytics createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Application application = targetScope.getInstance(Application.class);
    String segmentKey = targetScope.getInstance(String.class, "SegmentKey");
    return new SegmentAnalytics(application, segmentKey);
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
