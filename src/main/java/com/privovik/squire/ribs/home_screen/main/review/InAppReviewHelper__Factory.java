/*
 * Builds an InAppReviewHelper from seven scope lookups: the FragmentActivity, the authorization
 * feature, a provider of ReviewManager, the config source, a named Router, the
 * InAppReviewAnalytics and the review prompt state, which reach the constructor in that order. No
 * flag is set, so every request yields a new helper.
 */
package com.privovik.squire.ribs.home_screen.main.review;

import toothpick.Factory;
import toothpick.Scope;

/**
 * For more information see {@link com.privovik.squire.ribs.home_screen.main.review.InAppReviewHelper}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppReviewHelper__Factory implements Factory<InAppReviewHelper> {
  @Override
  public InAppReviewHelper createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    final androidx.fragment.app.FragmentActivity fragmentActivity = targetScope.getInstance(
        androidx.fragment.app.FragmentActivity.class);
    final com.privovik.squire.data.auth.AuthorizationFeature auth = targetScope.getInstance(
        com.privovik.squire.data.auth.AuthorizationFeature.class);
    // getProvider returns a javax.inject.Provider rather than an instance, so the ReviewManager is
    // not resolved here but only when the helper calls get() on it.
    final javax.inject.Provider<com.google.android.play.core.review.ReviewManager> inAppReviewRequestProvider = targetScope.getProvider(
        com.google.android.play.core.review.ReviewManager.class);
    final app.config.ConfigSource configSource = targetScope.getInstance(app.config.ConfigSource.class);
    // The Router is looked up under the name "com.privovik.squire.utils.mvu.FlowNavigation", so an
    // unnamed Router binding does not satisfy it.
    final com.github.terrakok.cicerone.Router router = targetScope.getInstance(com.github.terrakok.cicerone.Router.class, "com.privovik.squire.utils.mvu.FlowNavigation");
    final InAppReviewAnalytics analytics = targetScope.getInstance(InAppReviewAnalytics.class);
    final app.reviewprompt.ReviewPromptState reviewPromptState = targetScope.getInstance(
        app.reviewprompt.ReviewPromptState.class);
    return new InAppReviewHelper(fragmentActivity, auth, inAppReviewRequestProvider, configSource, router, analytics, reviewPromptState);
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
