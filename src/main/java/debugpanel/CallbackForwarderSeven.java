package debugpanel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import stdlib.core.q_2;

/**
 * Runs the wrapped callback, then returns q_2.a as result.
 */
public final class CallbackForwarderSeven extends Lambda implements Function0 {
    public final Function0<q_2> $callback;

    public CallbackForwarderSeven(Function0<q_2> callback) {
        super(0);
        this.$callback = callback;
    }

    @Override
    public Object invoke() {
        this.$callback.invoke();
        return q_2.a;
    }
}
