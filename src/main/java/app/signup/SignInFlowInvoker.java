/*
 * Builds the Google sign-in flow overlay for a given BuildContext. Unlike the other invokers, it
 * also passes on the build params carried by the router configuration it was created with.
 */
package app.signup;

import com.privovik.squire.ribs.auth_flow.signup_flow.signup.SignupRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.badoo.ribs.core.builder.BuildContext;

public final class SignInFlowInvoker extends Lambda implements Function1 {
    public final SignupRouter.Configuration configuration;
    public final SignupRouter router;

    public SignInFlowInvoker(SignupRouter signupRouter, SignupRouter.Configuration configuration) {
        super(1);
        this.router = signupRouter;
        this.configuration = configuration;
    }

    @Override
    public Object invoke(Object o) {
        BuildContext routerRequest = (BuildContext) o;
        // A null context fails here before the builder is called.
        Intrinsics.checkNotNullParameter(routerRequest, "it");
        // The cast throws ClassCastException if the stored configuration is any kind other than
        // Overlay.SignInFlow.
        return this.router.signInFlowBuilder.b(routerRequest, ((SignupRouter.Configuration.Overlay.SignInFlow) this.configuration).buildParams);
    }
}
