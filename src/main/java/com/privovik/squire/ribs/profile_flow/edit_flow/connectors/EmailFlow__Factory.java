/*
 * Tells Toothpick how to build an EmailFlow: createInstance asks the scope from getTargetScope for
 * a CustomerRepository and a ResourceProvider and passes them to the constructor.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.connectors;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for {@link com.privovik.squire.ribs.profile_flow.edit_flow.connectors.EmailFlow} */
@SuppressWarnings({"unchecked", "ConstantConditions"})
public final class EmailFlow__Factory implements Factory<EmailFlow> {
  @Override public EmailFlow createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both lookups must resolve in the scope that asked, and their order matches the constructor's
    // parameters.
    EmailFlow emailFlow = new EmailFlow((com.privovik.squire.data.repositories.CustomerRepository) targetScope.getInstance(com.privovik.squire.data.repositories.CustomerRepository.class), (com.privovik.squire.data.ResourceProvider) targetScope.getInstance(com.privovik.squire.data.ResourceProvider.class));
    return emailFlow;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  // Returns the given scope unchanged. Together with every annotation check returning false, this
  // means no scope, singleton or releasable handling is declared for EmailFlow.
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
