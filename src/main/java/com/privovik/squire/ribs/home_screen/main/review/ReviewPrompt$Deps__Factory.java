/*
 * Assembles the review prompt's Deps from five instances of the requesting scope: the auth
 * feature, review analytics, the review helper, a navigation router and an e-mail creator. Nothing
 * is cached here; each call asks the scope again.
 */
package com.privovik.squire.ribs.home_screen.main.review;

import toothpick.Factory;
import toothpick.Scope;

/** Toothpick's factory for the review prompt's Deps (found by name: ReviewPrompt$Deps__Factory); the Router is the FlowNavigation one. */
public final class ReviewPrompt$Deps__Factory implements Factory<ReviewPrompt.Deps> {
  @Override
  public ReviewPrompt.Deps createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    // The arguments follow the Deps constructor's positional order. Only the Router is looked up
    // by name, so it must be bound under that FlowNavigation name; an unnamed Router binding does
    // not answer this lookup.
    return new ReviewPrompt.Deps(
        target.getInstance(com.privovik.squire.data.auth.AuthorizationFeature.class),
        target.getInstance(InAppReviewAnalytics.class),
        target.getInstance(InAppReviewHelper.class),
        target.getInstance(com.github.terrakok.cicerone.Router.class, "com.privovik.squire.utils.mvu.FlowNavigation"),
        target.getInstance(com.privovik.common.external.EmailCreator.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
