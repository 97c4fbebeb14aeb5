package app.signin3;

import raldafen.RaldaFenRoute;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Always returns null, and the input must cast to RaldaFenRoute.
 */
public final class NullOutputMapper implements Function1
{
    public static final NullOutputMapper INSTANCE = new NullOutputMapper();

    @Override
    public Object invoke(Object input)
    {
        RaldaFenRoute input2 = (RaldaFenRoute)input;
        Intrinsics.checkNotNullParameter(input2, "input");
        return null;
    }
}
