/*
 * Tells Toothpick how to build a StateToViewModel, whose only constructor argument is an
 * ErrorDelegate looked up in the scope returned by getTargetScope.
 */
package com.privovik.squire.ribs.root.mapper;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for {@link com.privovik.squire.ribs.root.mapper.StateToViewModel} */
@SuppressWarnings({"unchecked", "ConstantConditions"})
public final class StateToViewModel__Factory implements Factory<StateToViewModel> {
  @Override public StateToViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The ErrorDelegate must be bound in the requesting scope, because getTargetScope passes that
    // scope through unchanged.
    StateToViewModel stateToViewModel = new StateToViewModel((com.privovik.squire.data.network.error.ErrorDelegate) targetScope.getInstance(com.privovik.squire.data.network.error.ErrorDelegate.class));
    return stateToViewModel;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    // Like the four checks above, this returns false, so no singleton, scope or releasable
    // behaviour is declared.
    return false;
  }
}
