package app.root;

import app.signup.SignUpContract;
import com.privovik.squire.ribs.root.RootInteractor;
import toothpick.Scope;

/**
 * Sign-up wiring: outputs flow to interactor.signUpOutputs, and the root feeds this child no
 * inputs.
 */
public final class RootNavigationDeps implements SignUpContract.SignUpDependencies {
    public final Scope scope;
    public final RootInteractor interactor;

    public RootNavigationDeps(Scope scope, RootInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public ru.e_2<SignUpContract.SignUpOutput> getOutputs() {
        return interactor.signUpOutputs;
    }

    @Override
    public nu.m_2<SignUpContract.SignUpInput> getInputs() {
        // The same shared empty() value that the other deps return when they take no input from
        // the root.
        nu.j_2 empty = av.o_2.c;
        gw.j_2.d(empty, "empty()");
        return empty;
    }

    @Override
    public Scope getScope() {
        Scope scope2 = scope;
        gw.j_2.d(scope2, "scope");
        return scope2;
    }
}
