/*
 * Toothpick builds the review prompt's view model by asking the requesting scope for a
 * ReviewPrompt.Deps and passing it to the constructor. All of the annotation flags below are
 * false, so no instance is cached or tied to a scope.
 */
package com.privovik.squire.ribs.home_screen.main.review;

import toothpick.Factory;
import toothpick.Scope;

/** Creates a new ReviewPromptViewModel (the "How do you like the app?" prompt's) per request, from the scope's ReviewPrompt.Deps. */
public final class ReviewPromptViewModel__Factory implements Factory<ReviewPromptViewModel> {
  @Override
  public ReviewPromptViewModel createInstance(Scope scope) {
    return new ReviewPromptViewModel(getTargetScope(scope).getInstance(ReviewPrompt.Deps.class));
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
