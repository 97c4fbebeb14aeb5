/*
 * Reducer provider for the choose-location flow that sends one fixed Event2 to the parent: the
 * constructor hands a NotifyParentSuspend, whose body dispatches output to deps.parentListener, to
 * Builder.idle and keeps the returned provider as delegate, and getReducer forwards to it. equals,
 * hashCode and toString use only output.
 */
package app.booking.chooselocation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow;

import app.state.Builder;
import app.state.ReducerProvider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class NotifyParent implements ReducerProvider<BookingChooseLocationFlow.Deps, BookingChooseLocationFlow.Output> {
    public final ReducerProvider<BookingChooseLocationFlow.Deps, BookingChooseLocationFlow.Output> delegate;
    public final BookingChooseLocationFlow.Event2 output;

    public NotifyParent(BookingChooseLocationFlow.Event2 output) {
        Intrinsics.checkNotNullParameter(output, "output");
        this.output = output;
        // NotifyParentSuspend.invoke runs a fresh copy carrying the real continuation, not this
        // instance built with null.
        NotifyParentSuspend notifyParentSuspend = new NotifyParentSuspend(output, null);
        Builder builder = new Builder();
        this.delegate = builder.idle(notifyParentSuspend);
    }

    @Override
    public Function3<CoroutineScope, BookingChooseLocationFlow.Deps, Continuation<? super Flow<? extends BookingChooseLocationFlow.Output>>, Object> getReducer() {
        return this.delegate.getReducer();
    }

    @Override
    public String toString() {
        return "NotifyParent(output=" + this.output + ")";
    }

    @Override
    public int hashCode() {
        return this.output.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two NotifyParent objects built from equal events compare equal even though each built
        // its own delegate.
        if (!(other instanceof NotifyParent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.output, ((NotifyParent) other).output)) {
            return false;
        }
        return true;
    }
}
