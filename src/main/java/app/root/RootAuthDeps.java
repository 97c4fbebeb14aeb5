package app.root;

import app.tormemex.TormeMexDependencies;
import app.tormemex.TormeMexInput;
import app.tormemex.TormeMexOutput;
import com.privovik.squire.ribs.root.RootInteractor;
import toothpick.Scope;

/**
 * Choose-environment wiring. RootActionHandler case 1 handles TormeMexOutput values, and
 * the root sends no input beyond the shared empty() value.
 */
public final class RootAuthDeps implements TormeMexDependencies {
    public final Scope scope;
    public final RootInteractor interactor;

    public RootAuthDeps(Scope scope, RootInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public ru.e_2<TormeMexOutput> getOutput() {
        return interactor.tormeMexOutputs;
    }

    @Override
    public nu.m_2<TormeMexInput> getInput() {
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
