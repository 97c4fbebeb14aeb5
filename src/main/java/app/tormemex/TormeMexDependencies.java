package app.tormemex;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import app.setup.ScopeProvider;

/**
 * What the parent must provide: a scope, plus the input and output that the builder passes
 * straight to TormeMexInteractor.
 */
public interface TormeMexDependencies
extends ScopeProvider {
    public ObservableSource<TormeMexInput> getInput();

    public Consumer<TormeMexOutput> getOutput();
}
