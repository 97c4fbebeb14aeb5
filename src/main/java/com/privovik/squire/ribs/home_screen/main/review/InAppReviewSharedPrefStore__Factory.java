/*
 * Creates an InAppReviewSharedPrefStore for Toothpick. Its one input is the SharedPreferences that
 * the requesting scope resolves. None of the five annotation checks holds.
 */
package com.privovik.squire.ribs.home_screen.main.review;

import android.content.SharedPreferences;

import toothpick.Factory;
import toothpick.Scope;

/** Toothpick factory for InAppReviewSharedPrefStore (the annotation processor's output, written out): a new instance per request. */
public final class InAppReviewSharedPrefStore__Factory implements Factory<InAppReviewSharedPrefStore> {
  @Override
  public InAppReviewSharedPrefStore createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup is by class and without a name, so it takes the unnamed SharedPreferences binding
    // found in this scope or its parents.
    return new InAppReviewSharedPrefStore(targetScope.getInstance(SharedPreferences.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
