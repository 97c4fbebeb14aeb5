/*
 * The node of the email sign-in screen, joining build params, view factory, router and interactor;
 * all four go unchanged to the base Node.
 */
package app.signin;

import android.view.ViewGroup;

import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailBuildParams;
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailRouter;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AuthEmailViewRouter extends Node<EmailSignInView> {
    
    public AuthEmailViewRouter(
            BuildParams<AuthEmailBuildParams> buildParams, Function1<? super ViewGroup, ? extends EmailSignInView> viewFactory,
            AuthEmailRouter router, AuthEmailInteractor interactor) {
        // Java requires the super call first, so the checks below run only after the base Node has
        // received the arguments.
        super(buildParams, viewFactory, router, interactor);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
    }

}
