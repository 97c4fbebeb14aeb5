package money;

import gw.j_2;

import stdlib.core.q_2;

/**
 * One-argument function that ignores its input and returns q_2.a; INSTANCE is shared.
 */
public final class IgnoreUnitLambda extends gw.l_2 implements fw.l_2 {
    public static final IgnoreUnitLambda INSTANCE = new IgnoreUnitLambda();
    public IgnoreUnitLambda() { super(1); }

    @Override
    public Object invoke(Object it) {
        j_2.e(it, "it");
        return q_2.a;
    }
}
