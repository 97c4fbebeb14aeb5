/*
 * Adapts RootInteractor to the appointments list screen. Its inputs come from
 * bookingFlowStateRelay. Its outputs go to appointmentsListOutputs, the output type that
 * RootEventHandler case 0 turns into back navigation or an AppointmentDetails overlay.
 */
package app.root;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import app.appointments.list.AppointmentsListContract;
import com.privovik.squire.ribs.root.RootInteractor;
import toothpick.Scope;

public final class RootHistoryDeps implements AppointmentsListContract.Screen {
    public final Scope scope;
    public final RootInteractor interactor;

    public RootHistoryDeps(Scope scope, RootInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public ObservableSource getInputs() {
        return interactor.bookingFlowStateRelay;
    }

    @Override
    public Scope getScope() {
        // The not-null check throws if the scope passed at construction was null.
        Scope scope2 = scope;
        Intrinsics.checkNotNullExpressionValue(scope2, "scope");
        return scope2;
    }

    @Override
    public Consumer<AppointmentsListContract.Output> getOutputs() {
        return interactor.appointmentsListOutputs;
    }
}
