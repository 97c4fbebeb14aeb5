package raldafen;

import io.reactivex.ObservableSource;

import app.setup.ScopeProvider;
import io.reactivex.functions.Consumer;

/**
 * Supplies the route input and the state output that RaldaFenBuilder2 passes to
 * RaldaFenInteractor.
 */
public interface RaldaFenDependencies extends ScopeProvider {
    ObservableSource<RaldaFenRoute> input();
    Consumer<RaldaFenState> output();
}
