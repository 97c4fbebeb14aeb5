/*
 * Shared no-argument function that always returns null. It is the default initializer in
 * nullableFragmentLifecycleVarWithDefaults.
 */
package money;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NullLambda extends Lambda implements Function0 {
    public static final NullLambda INSTANCE = new NullLambda();
    public NullLambda() { super(0); }

    @Override
    public Object invoke() {
        return null;
    }
}
