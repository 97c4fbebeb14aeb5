/*
 * Adapts the shared flow interactor to the email sign-in child's interactor contract. States come
 * from the interactor's emailRelay, and outcomes go to its emailOutputs consumer. The scope is the
 * flow sub-scope that the builder passes in.
 */
package app.signin2;

import app.signin.EmailSignInContract;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Consumer;

import toothpick.Scope;

public final class EmailSignInDependencies implements EmailSignInContract.Interactor {

  public EmailSignInDependencies(Scope scope, SignInFlowInteractor interactor) {
    super();

    this.scope = scope;
    this.interactor = interactor;
  }

  public final Scope scope;
  public final SignInFlowInteractor interactor;

  @Override
  public ObservableSource getStates() {
    return interactor.emailRelay;
  }

  @Override
  public Consumer<EmailSignInContract.Outcome> getOutcomes() {
    return interactor.emailOutputs;
  }

  @Override
  public Scope getScope() {
    return scope;
  }
}
