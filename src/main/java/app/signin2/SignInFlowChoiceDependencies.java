/*
 * Wires the auth-choice child into the flow. Its input is the empty observable, so the child gets
 * no routes from the flow and sees only completion. Its state output goes to the interactor's
 * choiceOutputs handler, and it shares the flow's sub-scope.
 */
package app.signin2;

import raldafen.RaldaFenDependencies;
import raldafen.RaldaFenRoute;
import raldafen.RaldaFenState;

import io.reactivex.internal.operators.observable.ObservableEmpty;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.functions.Consumer;

import toothpick.Scope;

public final class SignInFlowChoiceDependencies implements RaldaFenDependencies {

  public final Scope scope;
  public final SignInFlowInteractor interactor;

  public SignInFlowChoiceDependencies(Scope scope, SignInFlowInteractor interactor) {
    this.scope = scope;
    this.interactor = interactor;
  }

  @Override
  public ObservableSource<RaldaFenRoute> input() {
    Observable empty = ObservableEmpty.INSTANCE;

    return empty;
  }

  @Override
  public Consumer<RaldaFenState> output() {
    return interactor.choiceOutputs;
  }

  @Override
  public Scope getScope() {
    return scope;
  }
}
