package app.signup;

import com.privovik.squire.ribs.auth_flow.signup_flow.signup.SignupRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.badoo.ribs.core.builder.BuildContext;

/**
 * Builds the auth home child through the router's ixteNexBuilder. Throws if the argument is null
 * or not an BuildContext.
 */
public final class IxteNexInvoker extends Lambda implements Function1 {
    public final SignupRouter router;

    public IxteNexInvoker(SignupRouter signupRouter) {
        super(1);
        this.router = signupRouter;
    }

    @Override
    public Object invoke(Object o) {
        BuildContext routerRequest = (BuildContext) o;
        Intrinsics.checkNotNullParameter(routerRequest, "it");
        return this.router.ixteNexBuilder.c(routerRequest);
    }
}
