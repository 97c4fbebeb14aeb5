/*
 * Null-checks each Signup event and then returns null for it, so no event is turned into anything
 * here.
 */
package app.signup2;

import app.signup.SignupContract;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpEventMapper implements Function1 {
    public static final NoOpEventMapper INSTANCE = new NoOpEventMapper();

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((SignupContract.Event) obj, "event");
        return null;
    }
}
