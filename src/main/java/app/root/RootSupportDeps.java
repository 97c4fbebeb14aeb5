/*
 * Adapts RootInteractor to the appointment details EventfulViewModel. AppointmentDetailsAction
 * effects go to appointmentDetailsActions. getState gives a stream that completes with no
 * AppointmentDetailsState, so the root pushes no state to the details screen.
 */
package app.root;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import kotlin.jvm.internal.Intrinsics;

import appointment.details.AppointmentDetailsAction;
import appointment.details.AppointmentDetailsState;
import appointment.details.EventfulViewModel;
import com.privovik.squire.ribs.root.RootInteractor;
import toothpick.Scope;

public final class RootSupportDeps implements EventfulViewModel {
    public final Scope scope;
    public final RootInteractor interactor;

    public RootSupportDeps(Scope scope, RootInteractor interactor) {
        this.scope = scope;
        this.interactor = interactor;
    }

    @Override
    public Consumer<AppointmentDetailsAction> getEffects() {
        return interactor.appointmentDetailsActions;
    }

    @Override
    public Scope getScope() {
        // Throws if scope is null rather than passing null on to the details screen.
        Scope scope2 = scope;
        Intrinsics.checkNotNullExpressionValue(scope2, "scope");
        return scope2;
    }

    @Override
    public ObservableSource<AppointmentDetailsState> getState() {
        // Subscribers see onComplete at once and never an onNext.
        Observable empty = Observable.empty();
        Intrinsics.checkNotNullExpressionValue(empty, "empty()");
        return empty;
    }
}
