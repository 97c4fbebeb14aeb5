package app.root;

import app.signin2.SignInFlow;
import com.privovik.squire.ribs.root.RootInteractor;
import toothpick.Scope;

/**
 * Sign-in flow wiring: results go to interactor.signInFlowResults, and observeStates always
 * returns the shared empty() value.
 */
public final class RootPaymentDeps implements SignInFlow.SignInFlowDependencies {
    public final Scope scope;
    public final RootInteractor interactor;

    public RootPaymentDeps(Scope scope, RootInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public nu.m_2<SignInFlow.SignInFlowLink> observeStates() {
        nu.j_2 empty = av.o_2.c;
        gw.j_2.d(empty, "empty()");
        return empty;
    }

    @Override
    public ru.e_2<SignInFlow.SignInFlowResult> eventConsumer() {
        return interactor.signInFlowResults;
    }

    @Override
    public Scope getScope() {
        return scope;
    }
}
