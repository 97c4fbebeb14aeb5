/*
 * Adapts the flow interactor into the presenter that a locations child screen is built with. It
 * hands over the shared Toothpick scope, the interactor's locations relay as the result stream,
 * and the interactor's locations listener as the consumer of the screen's effects.
 */
package app.mainflow;

import app.locations.LocationsScreen;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import toothpick.Scope;

public final class LocationsDependencies implements LocationsScreen.Presenter {
    public final Scope scope;
    public final MainFlowInteractor interactor;

    public LocationsDependencies(Scope scope2, MainFlowInteractor mainFlowInteractor) {
        this.scope = scope2;
        this.interactor = mainFlowInteractor;
    }

    @Override
    public Consumer<LocationsScreen.Effect> effects() {
        return this.interactor.locationsListener;
    }

    @Override
    public ObservableSource<LocationsScreen.Result> results() {
        return this.interactor.locationsRelay;
    }

    @Override
    public Scope getScope() {
        return this.scope;
    }
}
