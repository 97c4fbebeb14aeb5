package money;

import gw.l_2;

/**
 * Zero-argument function that always returns null; the single INSTANCE serves every caller.
 */
public final class NullLambda extends l_2 implements fw.a_2 {
    public static final NullLambda INSTANCE = new NullLambda();
    public NullLambda() { super(0); }

    @Override
    public Object invoke() {
        return null;
    }
}
