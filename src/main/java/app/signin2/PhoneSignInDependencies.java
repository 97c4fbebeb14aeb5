/*
 * Adapts the shared flow interactor to the phone sign-in child's contract. The child's inputs come
 * from the interactor's phoneRelay, its outputs go to phoneOutputs, and it shares the flow's
 * sub-scope.
 */
package app.signin2;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Consumer;

import ribs.signinphone.SignInPhoneContract;

import toothpick.Scope;

public final class PhoneSignInDependencies implements SignInPhoneContract.Interactor {

  public PhoneSignInDependencies(Scope scope, SignInFlowInteractor interactor) {
    super();
    this.scope = scope;
    this.interactor = interactor;
  }

  public final Scope scope;
  public final SignInFlowInteractor interactor;

  @Override
  public Consumer<SignInPhoneContract.Outcome> getOutputs() {
    return interactor.phoneOutputs;
  }

  @Override
  public ObservableSource getInputs() {
    return interactor.phoneRelay;
  }

  @Override
  public Scope getScope() {
    return scope;
  }
}
