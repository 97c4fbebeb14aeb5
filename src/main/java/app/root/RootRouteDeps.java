/*
 * Connects the main flow to RootInteractor. Its outputs go to mainFlowOutputs. Its input is
 * bookingFlowRelay, the relay into which RootEventHandler and RootActionHandler write Reset,
 * Refresh, Loading and booking results.
 */
package app.root;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import app.mainflow.MainFlowContract;
import com.privovik.squire.ribs.root.RootInteractor;
import toothpick.Scope;

public final class RootRouteDeps implements MainFlowContract.MainFlowDependencies {
    public final Scope scope;
    public final RootInteractor interactor;

    public RootRouteDeps(Scope scope, RootInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public Consumer<MainFlowContract.MainFlowOutput> output() {
        return interactor.mainFlowOutputs;
    }

    @Override
    public Scope getScope() {
        // Returned with no null check.
        return scope;
    }

    @Override
    public ObservableSource<MainFlowContract.MainFlowInput> input() {
        return interactor.bookingFlowRelay;
    }
}
