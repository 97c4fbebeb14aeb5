package app.setup;

import gw.l_2;

/**
 * A supplier that always returns false.
 */
public final class AlwaysFalseSupplier extends l_2 implements fw.a_2 {
    public static final AlwaysFalseSupplier INSTANCE = new AlwaysFalseSupplier();

    public AlwaysFalseSupplier() {
        super(0);
    }

    /**
     * Returns Boolean.FALSE on every call. Share it through INSTANCE.
     */
    @Override public Object invoke() {
        return Boolean.FALSE;
    }
}
