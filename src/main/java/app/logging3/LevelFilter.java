package app.logging3;

import fw.p_2;

import gw.l_2;

/** Lets through levels at or above the configured threshold. */
public final class LevelFilter extends l_2 implements p_2 {
    public static final LevelFilter INSTANCE = new LevelFilter();

    public LevelFilter() {
        super(2);
    }

    @Override
    public Object invoke(Object level, Object throwable) {
        // The throwable is ignored; the level passes when it equals or exceeds the threshold.
        int intValue = ((Number) level).intValue();
        f9.b_2 f92 = f9.b_2.a;
        return intValue >= f9.b_2.d;
    }
}
