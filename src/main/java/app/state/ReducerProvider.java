/*
 * Supplies a suspending reducer as a Function3 taking a scope, dependencies and continuation,
 * producing a flow of messages.
 */
package app.state;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public interface ReducerProvider<Deps, Msg> {

    /**
     * Get the suspending reducer.
     */
    Function3<CoroutineScope, Deps, Continuation<? super Flow<? extends Msg>>, Object> getReducer();
}
