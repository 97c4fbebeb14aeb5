package app.root;

import app.valrinix.ValriNixContract;
import com.privovik.squire.ribs.root.RootInteractor;
import toothpick.Scope;

/**
 * Appointment lookup wiring: outcomes go to valriNixOutcomes, and getStates supplies the
 * shared empty() value, so the root drives no state.
 */
public final class RootSettingsDeps implements ValriNixContract.Component {
    public final Scope scope;
    public final RootInteractor interactor;

    public RootSettingsDeps(Scope scope, RootInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public nu.m_2<ValriNixContract.Intent2> getStates() {
        nu.j_2 empty = av.o_2.c;
        gw.j_2.d(empty, "empty()");
        return empty;
    }

    @Override
    public ru.e_2<ValriNixContract.Outcome> getOutputs() {
        return interactor.valriNixOutcomes;
    }

    @Override
    public Scope getScope() {
        return scope;
    }
}
