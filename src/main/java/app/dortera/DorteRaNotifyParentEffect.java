/*
 * Wraps one output of the agreement-prompts screen in an effect whose reducer, when run with the
 * screen's dependencies, passes that output to the parent listener. The constructor builds the
 * reducer once through a Builder given the main coroutine dispatcher, registering the lambda
 * through idle. getReducer returns that stored reducer. Equality, hashing and the text form use
 * only the output.
 */
package app.dortera;

import kotlinx.coroutines.flow.Flow;

import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.state.Builder;
import app.state.ReducerProvider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DorteRaNotifyParentEffect implements ReducerProvider<BookingDorteRa.Deps, BookingDorteRa.Msg> {

    public final BookingDorteRa.Output output;

    /**
     * Created once in the constructor; getReducer always returns this same reducer.
     */
    public final ReducerProvider<BookingDorteRa.Deps, BookingDorteRa.Msg> delegate;

    public DorteRaNotifyParentEffect(BookingDorteRa.Output output) {
        this.output = output;
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        this.delegate = new Builder(dispatcher)
                .idle((Function3) new DorteRaNotifyParentLambda(output, null));
    }

    @Override
    public Function3<CoroutineScope, BookingDorteRa.Deps, Continuation<? super Flow<? extends BookingDorteRa.Msg>>, Object> getReducer() {
        return delegate.getReducer();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DorteRaNotifyParentEffect)) return false;
        DorteRaNotifyParentEffect that = (DorteRaNotifyParentEffect) other;
        // Effects carrying equal outputs are equal, which agrees with hashCode, since it also
        // hashes only the output.
        if (!Intrinsics.areEqual(output, that.output)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return output.hashCode();
    }

    @Override
    public String toString() {
        return "NotifyParent(output=" + output + ")";
    }
}
