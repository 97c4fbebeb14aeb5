package app.root;

import app.profile.view.ProfileDependencies;
import app.profile.view.ProfileFlowBase;
import app.profile.view.ProfileState;
import com.privovik.squire.ribs.root.RootInteractor;
import toothpick.Scope;

/**
 * Profile wiring: profile states go to interactor.profileStates, and getInputs returns the shared
 * empty() value, so the root drives no profile input.
 */
public final class RootMessagesDeps implements ProfileDependencies {
    public final Scope scope;
    public final RootInteractor interactor;

    public RootMessagesDeps(Scope scope, RootInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public nu.m_2<ProfileFlowBase> getInputs() {
        nu.j_2 empty = av.o_2.c;
        gw.j_2.d(empty, "empty()");
        return empty;
    }

    @Override
    public ru.e_2<ProfileState> getOutputs() {
        return interactor.profileStates;
    }

    @Override
    public Scope getScope() {
        Scope scope = this.scope;
        gw.j_2.d(scope, "scope");
        return scope;
    }
}
