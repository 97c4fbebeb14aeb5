/*
 * Builds a DebugPagesProvider for Toothpick by resolving four collaborators from the requesting
 * scope: a CachingConfigSource, an AppRestarter, an EnvironmentProvider and a ReviewPromptState.
 * They are fetched in constructor-parameter order and handed straight to the constructor. The
 * annotation flags all report false, so this factory asks for no singleton, releasable or
 * scope-bound handling.
 */
package com.privovik.squire.debugpanel;

import com.privovik.common.data.environment.EnvironmentProvider;
import com.privovik.squire.utils.AppRestarter;

import app.config.CachingConfigSource;

import app.reviewprompt.ReviewPromptState;

import toothpick.Factory;
import toothpick.Scope;

public final class DebugPagesProvider__Factory implements Factory<DebugPagesProvider> {
  @Override
  public DebugPagesProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Some local names differ from the types they hold; only the class is used for lookup, so
    // renaming a local does not change which binding is injected.
    CachingConfigSource overridableConfigProvider =  targetScope.getInstance(CachingConfigSource.class);
    AppRestarter appRestarter =  targetScope.getInstance(AppRestarter.class);
    EnvironmentProvider environmentProvider =  targetScope.getInstance(EnvironmentProvider.class);
    ReviewPromptState inAppReviewStore =  targetScope.getInstance(ReviewPromptState.class);
    return new DebugPagesProvider(overridableConfigProvider, appRestarter, environmentProvider, inAppReviewStore);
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
