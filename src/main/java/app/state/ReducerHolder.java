/*
 * Wraps one suspending reducer and exposes it through ReducerProvider, with dependency and message
 * types erased to Object. The constructor stores the same function in both fields, and getReducer
 * returns the reducer field.
 */
package app.state;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class ReducerHolder implements ReducerProvider<Object, Object> {
    public final Function3<CoroutineScope, Object, Continuation<? super Flow<Object>>, Object> block;
    public final Function3<CoroutineScope, Object, Continuation<? super Flow<Object>>, Object> reducer;

    @SuppressWarnings("unchecked")
    public ReducerHolder(final Function3<? super CoroutineScope, Object, ? super Continuation<? super Flow<Object>>, ? extends Object> reducer) {
        // Going through raw Function3 drops wildcard bounds that Java cannot convert directly; the
        // unchecked cast never fails at runtime.
        this.block = (Function3<CoroutineScope, Object, Continuation<? super Flow<Object>>, Object>) (Function3) reducer;
        this.reducer = (Function3<CoroutineScope, Object, Continuation<? super Flow<Object>>, Object>) (Function3) reducer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Function3<CoroutineScope, Object, Continuation<? super Flow<? extends Object>>, Object> getReducer() {
        // The raw cast widens the Flow bound to match the interface signature.
        return (Function3) reducer;
    }
}
