/*
 * Adapts the flow interactor to the required-information child's dependency interface. That child
 * and its sibling children from the same build share one interactor and one scope, and each getter
 * returns the same interactor-owned object on every call.
 */
package app.signin2;

import requiredinfo.RequiredInformationDependencies;
import requiredinfo.RequiredInformationOutput;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Consumer;

import toothpick.Scope;

/**
 * the required-information child reads from raldaFenRelay and reports to passwordOutputs
 */
public final class RequiredInformationFlowDependencies implements RequiredInformationDependencies {

  public RequiredInformationFlowDependencies(Scope scope, SignInFlowInteractor interactor) {
    this.scope = scope;
    this.interactor = interactor;
  }

  public final Scope scope;
  public final SignInFlowInteractor interactor;

  @Override
  public Consumer<RequiredInformationOutput> getOutput() {
    return interactor.passwordOutputs;
  }

  @Override
  public ObservableSource getInput() {
    return interactor.raldaFenRelay;
  }

  @Override
  public Scope getScope() {
    return scope;
  }
}
