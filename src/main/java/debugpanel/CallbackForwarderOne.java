package debugpanel;

import stdlib.core.q_2;

/**
 * Runs the wrapped callback, then returns q_2.a.
 */
public final class CallbackForwarderOne extends gw.l_2 implements fw.a_2 {
    public final fw.a_2<q_2> $callback;

    public CallbackForwarderOne(fw.a_2<q_2> callback) {
        super(0);
        this.$callback = callback;
    }

    @Override
    public Object invoke() {
        this.$callback.invoke();
        return q_2.a;
    }
}
