/*
 * Maps each RequiredInformationInput to null through one shared INSTANCE.
 */
package zenrilor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import requiredinfo.RequiredInformationInput;

public final class NoOpEffectMapper implements Function1 {
    public static final NoOpEffectMapper INSTANCE = new NoOpEffectMapper();

    // The input is checked but maps to nothing.
    @Override
    public Object invoke(Object input) {
        // An argument that isn't a RequiredInformationInput fails the cast with ClassCastException
        // before the null check runs.
        Intrinsics.checkNotNullParameter((RequiredInformationInput) input, "input");
        return null;
    }
}
