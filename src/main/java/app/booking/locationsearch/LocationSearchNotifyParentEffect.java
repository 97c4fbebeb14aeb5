/*
 * Wraps one location-search output message in an effect whose reducer, when run with the screen's
 * dependencies, hands that message to the parent listener. The constructor builds the reducer
 * once, through a Builder given the main coroutine dispatcher, and getReducer only passes that
 * stored reducer on. Equality, hashing and the text form depend only on the wrapped message.
 */
package app.booking.locationsearch;

import kotlinx.coroutines.flow.Flow;

import com.privovik.squire.ribs.booking_flow.location_search.mvu.MvuLocationSearch;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.state.Builder;
import app.state.ReducerProvider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class LocationSearchNotifyParentEffect implements ReducerProvider<MvuLocationSearch.Deps, MvuLocationSearch.MvuMsg> {

    public final MvuLocationSearch.SearchMsg output;

    /**
     * Built once per effect in the constructor; later calls to getReducer never rebuild it.
     */
    public final ReducerProvider<MvuLocationSearch.Deps, MvuLocationSearch.MvuMsg> delegate;

    public LocationSearchNotifyParentEffect(MvuLocationSearch.SearchMsg output) {
        this.output = output;
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        // The lambda gets a null completion, so it acts as a template that makes a fresh copy with
        // the real continuation on each run.
        this.delegate = new Builder(dispatcher)
                .idle((Function3) new NotifyParentLambda(output, null));
    }

    @Override
    public Function3<CoroutineScope, MvuLocationSearch.Deps, Continuation<? super Flow<? extends MvuLocationSearch.MvuMsg>>, Object> getReducer() {
        return delegate.getReducer();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocationSearchNotifyParentEffect)) return false;
        LocationSearchNotifyParentEffect that = (LocationSearchNotifyParentEffect) other;
        // Two effects carrying equal messages are equal, which agrees with hashCode because it
        // also reads only the message.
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
