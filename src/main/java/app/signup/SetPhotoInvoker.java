package app.signup;

import com.privovik.squire.ribs.auth_flow.signup_flow.signup.SignupRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.badoo.ribs.core.builder.BuildContext;

/**
 * Builds the set photo child through the router's setPhotoBuilder. Throws if the argument is null
 * or not an BuildContext.
 */
public final class SetPhotoInvoker extends Lambda implements Function1 {
    public final SignupRouter router;

    public SetPhotoInvoker(SignupRouter signupRouter) {
        super(1);
        this.router = signupRouter;
    }

    @Override
    public Object invoke(Object o) {
        BuildContext routerRequest = (BuildContext) o;
        Intrinsics.checkNotNullParameter(routerRequest, "it");
        return this.router.setPhotoBuilder.c(routerRequest);
    }
}
