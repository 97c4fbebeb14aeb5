/*
 * An effect that, when its reducer runs, hands a fixed booking-confirmation result to the parent
 * listener held in the dependencies. The constructor wraps a NotifyParentRun in a reducer provider
 * built by Builder, and getReducer only delegates to that provider. Equality, hash code and text
 * form depend only on the output, so two effects that carry equal results are equal.
 */
package booking.confirm;

import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.state.Builder;
import app.state.ReducerProvider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class NotifyParentEffect implements ReducerProvider<BookingConfirmation.Deps, BookingConfirmation.Event> {
    public final BookingConfirmation.Result output;
    public final ReducerProvider<BookingConfirmation.Deps, BookingConfirmation.Event> effect;

    public NotifyParentEffect(BookingConfirmation.Result result) {
        Intrinsics.checkNotNullParameter(result, "output");
        this.output = result;
        // This NotifyParentRun is built with a null continuation. Its invoke creates a fresh copy
        // bound to the deps it receives.
        this.effect = new Builder().idle(new NotifyParentRun(result, null));
    }

    @Override // app.state.ReducerProvider
    public Function3<CoroutineScope, BookingConfirmation.Deps, Continuation<? super Flow<? extends BookingConfirmation.Event>>, Object> getReducer() {
        return this.effect.getReducer();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotifyParentEffect)) {
            return false;
        }
        return Intrinsics.areEqual(this.output, ((NotifyParentEffect) obj).output);
    }

    @Override
    public int hashCode() {
        // The output is never null, because the constructor checks it.
        return this.output.hashCode();
    }

    @Override
    public String toString() {
        return "NotifyParent(output=" + this.output + ")";
    }
}
