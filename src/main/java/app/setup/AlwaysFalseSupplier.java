/*
 * Zero-argument Kotlin function whose shared INSTANCE returns Boolean.FALSE on each invoke.
 */
package app.setup;

import kotlin.jvm.internal.Lambda;

/**
 * A supplier that always returns false.
 */
public final class AlwaysFalseSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final AlwaysFalseSupplier INSTANCE = new AlwaysFalseSupplier();

    public AlwaysFalseSupplier() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override public Object invoke() {
        return Boolean.FALSE;
    }
}
