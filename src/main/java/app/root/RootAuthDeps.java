/*
 * Adapts RootInteractor to TormeMexDependencies. The child's outputs go to tormeMexOutputs, its
 * input stream completes at once with no items, and its scope is the one given at construction.
 */
package app.root;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import kotlin.jvm.internal.Intrinsics;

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
    public Consumer<TormeMexOutput> getOutput() {
        return interactor.tormeMexOutputs;
    }

    @Override
    public ObservableSource<TormeMexInput> getInput() {
        // Observable.empty emits no items and signals completion as soon as it is subscribed to.
        Observable empty = Observable.empty();
        Intrinsics.checkNotNullExpressionValue(empty, "empty()");
        return empty;
    }

    @Override
    public Scope getScope() {
        // checkNotNullExpressionValue throws if scope is null, so a missing scope fails here, when
        // the child asks for it, rather than later inside the child.
        Scope scope2 = scope;
        Intrinsics.checkNotNullExpressionValue(scope2, "scope");
        return scope2;
    }
}
