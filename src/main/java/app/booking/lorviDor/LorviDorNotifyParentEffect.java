/*
 * Effect value that reports one BookingLorviDorFlow output to the parent listener. The constructor
 * checks output and builds a handler by passing LorviDorNotifyParentAction to Builder.idle on the
 * main dispatcher, and getReducer returns that handler's reducer. equals, hashCode and toString
 * depend only on output, so two effects holding equal outputs compare equal.
 */
package app.booking.lorviDor;

import com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingLorviDorFlow;

import app.state.Builder;
import app.state.ReducerProvider;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.coroutines.Continuation;

public final class LorviDorNotifyParentEffect implements ReducerProvider<BookingLorviDorFlow.Deps, BookingLorviDorFlow.Msg> {
    /**
     * Built once in the constructor and reused for every getReducer call.
     */
    public final ReducerProvider<BookingLorviDorFlow.Deps, BookingLorviDorFlow.Msg> handler;
    public final BookingLorviDorFlow.Effect output;

    public LorviDorNotifyParentEffect(BookingLorviDorFlow.Effect effect) {
        Intrinsics.checkNotNullParameter(effect, "output");
        this.output = effect;
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        MainCoroutineDispatcher immediate = Dispatchers.getMain();
        // The action gets a null continuation because it is only a template; its invoke creates
        // the bound copy that runs.
        this.handler = new Builder(immediate).idle((Function3) new LorviDorNotifyParentAction(effect, null));
    }

    @Override // app.state.ReducerProvider
    public Function3<CoroutineScope, BookingLorviDorFlow.Deps, Continuation<? super Flow<? extends BookingLorviDorFlow.Msg>>, Object> getReducer() {
        return this.handler.getReducer();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Same class plus equal output means equal; handler is left out of the comparison.
        return (obj instanceof LorviDorNotifyParentEffect) && Intrinsics.areEqual(this.output, ((LorviDorNotifyParentEffect) obj).output);
    }

    public int hashCode() {
        // output is non-null after the constructor check, so this cannot throw a
        // NullPointerException.
        return this.output.hashCode();
    }

    public String toString() {
        return "NotifyParent(output=" + this.output + ")";
    }
}
