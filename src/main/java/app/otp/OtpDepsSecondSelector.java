/*
 * A stateless one-argument function that returns the router field of the given OtpFlow.Deps,
 * exposed through one static instance for reuse by callers.
 */
package app.otp;

import com.privovik.squire.screens.otp.OtpFlow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtpDepsSecondSelector extends Lambda<Object> implements Function1<OtpFlow.Deps, Object> {
    public static final OtpDepsSecondSelector instance = new OtpDepsSecondSelector();

    public OtpDepsSecondSelector() {
        super(1);
    }

    public final Object invoke(OtpFlow.Deps deps) {
        // A null deps fails here, before router is read.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        return deps.router;
    }
}
