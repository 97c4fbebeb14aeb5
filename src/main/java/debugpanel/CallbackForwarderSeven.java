/*
 * Adapts one Function0<Unit> callback into a zero-arity Lambda that can be passed wherever a
 * Kotlin function object is expected.
 */
package debugpanel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Runs the wrapped callback, then returns Unit.INSTANCE as result.
 */
public final class CallbackForwarderSeven extends Lambda implements Function0 {
    public final Function0<Unit> $callback;

    public CallbackForwarderSeven(Function0<Unit> callback) {
        // Arity 0 matches Function0. The callback is stored without a check, so a null one fails
        // only when invoke runs.
        super(0);
        this.$callback = callback;
    }

    @Override
    public Object invoke() {
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
