/*
 * Creates a ReviewManagerProvider from the Activity bound in the scope passed in, building a new
 * one per request because every annotation flag is false.
 */
package com.privovik.squire.ribs.home_screen.main.review;

import toothpick.Factory;
import toothpick.Scope;

/**
 * For more information see {@link com.privovik.squire.ribs.home_screen.main.review.ReviewManagerProvider}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewManagerProvider__Factory implements Factory<ReviewManagerProvider> {
  @Override
  public ReviewManagerProvider createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    // The lookup uses the android.app.Activity class as its key, so a binding made only under a
    // subclass such as FragmentActivity is a separate key and does not match.
    final android.app.Activity activity = targetScope.getInstance(android.app.Activity.class);
    return new ReviewManagerProvider(activity);
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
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
