package app.tormemex;

import app.setup.ScopeProvider;

/**
 * What the parent must provide: a scope, plus the input and output that the builder passes
 * straight to TormeMexInteractor.
 */
public interface TormeMexDependencies
extends ScopeProvider {
    public nu.m_2<TormeMexInput> getInput();

    public ru.e_2<TormeMexOutput> getOutput();
}
