/*
 * Supplies the add-new-card child's dependencies: the shared DI scope, the interactor's
 * routingOutput as the sink for the child's outputs, and an input stream that never emits, so this
 * parent never sends the child any input.
 */
package booking.chooseCardSmall;

import app.addcard.AddNewCardContract;
import toothpick.Scope;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseCardSmallComponent implements AddNewCardContract.Dependencies {
    public final Scope scope;

    public final ChooseCardSmallInteractor interactor;

    public ChooseCardSmallComponent(Scope scope, ChooseCardSmallInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public Scope getScope() {
        Scope scope1 = scope;
        // Fails fast if the builder passed a null scope.
        Intrinsics.checkNotNullExpressionValue(scope1, "scope");
        return scope1;
    }

    @Override
    public Consumer<AddNewCardContract.Output> getViewOutputs() {
        return interactor.routingOutput;
    }

    @Override
    public ObservableSource<AddNewCardContract.Input> getInputs() {
        // ObservableEmpty completes at once on subscription without emitting any item.
        Observable ooo = ObservableEmpty.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(ooo, "empty()");
        return ooo;
    }
}
