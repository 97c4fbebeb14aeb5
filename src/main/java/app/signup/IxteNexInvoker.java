package app.signup;

import com.privovik.squire.ribs.auth_flow.signup_flow.signup.SignupRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the auth home child through the router's ixteNexBuilder. Throws if the argument is null
 * or not an r7.a_2.
 */
public final class IxteNexInvoker extends Lambda implements Function1 {
    public final SignupRouter router;

    public IxteNexInvoker(SignupRouter signupRouter) {
        super(1);
        this.router = signupRouter;
    }

    @Override
    public Object invoke(Object o) {
        r7.a_2 routerRequest = (r7.a_2) o;
        Intrinsics.checkNotNullParameter(routerRequest, "it");
        return this.router.ixteNexBuilder.c(routerRequest);
    }
}
