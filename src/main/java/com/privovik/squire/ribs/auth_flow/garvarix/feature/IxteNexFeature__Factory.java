/*
 * The only dependency is a ConfigSource taken from the scope passed to createInstance, since
 * getTargetScope returns that scope unchanged.
 */
package com.privovik.squire.ribs.auth_flow.garvarix.feature;

import app.config.ConfigSource;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds an IxteNexFeature from a single ConfigSource binding, with a new instance on each call.
 */
public final class IxteNexFeature__Factory implements Factory<IxteNexFeature> {
  @Override
  public IxteNexFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Requests the ConfigSource type, not CachingConfigSource as the debug panel factory does, so
    // whichever implementation is bound to ConfigSource is injected.
    ConfigSource configRepo =  targetScope.getInstance(ConfigSource.class);
    return new IxteNexFeature(configRepo);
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
