/*
 * Supplies a child RIB's dependencies from the choose-location screen. The child's output goes to
 * the interactor's dependenciesStream consumer, and the scope is handed through after a null
 * check. The child gets no input, because getInput returns an empty observable.
 */
package chooselocation;

import chooselocation.ChildRibDependency;
import chooselocation.ChildRibInput;
import chooselocation.ChildRibOutput;

import toothpick.Scope;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseLocationComponent implements ChildRibDependency {
    public final ChooseLocationInteractor interactor;
    public final Scope scope;

    public ChooseLocationComponent(ChooseLocationInteractor chooseLocationInteractor, Scope scope) {
        this.interactor = chooseLocationInteractor;
        this.scope = scope;
    }

    @Override // childrib.ChildRibDependency
    public Consumer<ChildRibOutput> getOutput() {
        return this.interactor.dependenciesStream;
    }

    @Override // childrib.ChildRibDependency
    public Scope getScope() {
        Scope scope = this.scope;
        // A null scope given to the constructor surfaces here, on the first getScope call.
        Intrinsics.checkNotNullExpressionValue(scope, "scope");
        return scope;
    }

    @Override // childrib.ChildRibDependency
    public ObservableSource<ChildRibInput> getInput() {
        // ObservableEmpty completes at once without emitting, so the child never receives input
        // from this screen.
        Observable observable = ObservableEmpty.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(observable, "empty()");
        return observable;
    }
}
