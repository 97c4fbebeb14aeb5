/*
 * Shared one-argument function that throws on a null argument and otherwise ignores it, returning
 * Unit. It is the default onClear in fragmentLifecycleVarWithDefaults.
 */
package money;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class IgnoreUnitLambda extends Lambda implements Function1 {
    public static final IgnoreUnitLambda INSTANCE = new IgnoreUnitLambda();
    public IgnoreUnitLambda() { super(1); }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
