/*
 * Effect that, when its reducer runs, dispatches the stored output to the parent listener held in
 * the deps. The constructor builds the reducer once through Builder.idle with a
 * NotifyParentEffectRunner, and getReducer hands out that same reducer. Equality, hash and
 * toString depend only on output, so two effects with equal outputs compare equal.
 */
package app.booking.chooselocation2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationDeps;

import app.state.Builder;
import app.state.ReducerProvider;

public final class NotifyParentEffect implements ReducerProvider<BookingChooseLocationDeps, LocationSearchAction> {
    public final ReducerProvider<BookingChooseLocationDeps, LocationSearchAction> effects;
    public final LocationSearchEffect output;

    public NotifyParentEffect(LocationSearchEffect locationSearchEffect) {
        LocationSearchEffect locationSearchEffect2 = locationSearchEffect;
        // A null output fails here, before the runner captures it.
        Intrinsics.checkNotNullParameter(locationSearchEffect2, "output");
        this.output = locationSearchEffect2;
        // The runner is a template with no continuation; each reducer call makes a fresh copy of
        // it.
        NotifyParentEffectRunner runner = new NotifyParentEffectRunner(locationSearchEffect2, null);
        this.effects = new Builder().idle(runner);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotifyParentEffect)) {
            return false;
        }
        // effects is left out of equality because the constructor derives it from output.
        return Intrinsics.areEqual(this.output, ((NotifyParentEffect) obj).output);
    }

    @Override
    public int hashCode() {
        return this.output.hashCode();
    }

    @Override
    public String toString() {
        return "NotifyParent(output=" + this.output + ')';
    }

    @Override
    public Function3<CoroutineScope, BookingChooseLocationDeps, Continuation<? super Flow<? extends LocationSearchAction>>, Object> getReducer() {
        return this.effects.getReducer();
    }
}
