/*
 * Effect that, when run, hands a fixed BookingProcessing.Output to the parent listener held in the
 * dependencies. The work is built once in the constructor as a NotifyParentSuspend passed through
 * Builder.idle, and getReducer just delegates to that result. Equality, hash code and text form
 * depend only on the output.
 */
package app.booking.processing;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing;

import kotlin.jvm.functions.Function3;

import app.state.Builder;
import app.state.ReducerProvider;

import kotlinx.coroutines.CoroutineScope;

public final class NotifyParentEffect implements ReducerProvider<BookingProcessing.Deps, BookingProcessing.Msg> {
    public final BookingProcessing.Output output;
    public final ReducerProvider<BookingProcessing.Deps, BookingProcessing.Msg> effects;

    public NotifyParentEffect(BookingProcessing.Output output) {
        Intrinsics.checkNotNullParameter(output, "output");
        this.output = output;
        // The null completion is acceptable because NotifyParentSuspend.invoke builds a new copy
        // with the caller's continuation each time it runs.
        this.effects = new Builder().idle(new NotifyParentSuspend(output, null));
    }

    @Override
    public Function3<CoroutineScope, BookingProcessing.Deps, Continuation<? super Flow<? extends BookingProcessing.Msg>>, Object> getReducer() {
        return this.effects.getReducer();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotifyParentEffect)) {
            return false;
        } else {
            NotifyParentEffect that = (NotifyParentEffect) other;
            // Two effects with equal outputs compare equal even though each holds its own reducer
            // instance.
            if (!Intrinsics.areEqual(this.output, that.output)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.output.hashCode();
    }

    @Override
    public String toString() {
        return "NotifyParent(output=" + this.output + ")";
    }
}
