package raldafen;

import nu.m_2;

import app.setup.ScopeProvider;

/**
 * Supplies the route input and the state output that RaldaFenBuilder2 passes to
 * RaldaFenInteractor.
 */
public interface RaldaFenDependencies extends ScopeProvider {
    m_2<RaldaFenRoute> input();
    ru.e_2<RaldaFenState> output();
}
