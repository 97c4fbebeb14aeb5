/*
 * Tells Toothpick how to build a PhoneFlow: createInstance asks the scope from getTargetScope for
 * a CustomerRepository and a ResourceProvider and passes them to the constructor.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.connectors;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for {@link com.privovik.squire.ribs.profile_flow.edit_flow.connectors.PhoneFlow} */
@SuppressWarnings({"unchecked", "ConstantConditions"})
public final class PhoneFlow__Factory implements Factory<PhoneFlow> {
  @Override public PhoneFlow createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both lookups must resolve in the scope that asked, and their order matches the constructor's
    // parameters.
    PhoneFlow phoneFlow = new PhoneFlow((com.privovik.squire.data.repositories.CustomerRepository) targetScope.getInstance(com.privovik.squire.data.repositories.CustomerRepository.class), (com.privovik.squire.data.ResourceProvider) targetScope.getInstance(com.privovik.squire.data.ResourceProvider.class));
    return phoneFlow;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  // Returns the given scope unchanged. Together with every annotation check returning false, this
  // means no scope, singleton or releasable handling is declared for PhoneFlow.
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
    return false;
  }
}
