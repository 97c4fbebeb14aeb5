package app.signin;

import android.view.ViewGroup;

import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailBuildParams;
import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailRouter;

public final class AuthEmailViewRouter extends q7.f_2<EmailSignInView> {
    
    /**
     * Only checks its arguments and passes them, with the view factory, to the base class. It adds
     * no behavior of its own.
     */
    public AuthEmailViewRouter(
            r7.b_2<AuthEmailBuildParams> buildParams, fw.l_2<? super ViewGroup, ? extends EmailSignInView> viewFactory,
            AuthEmailRouter router, AuthEmailInteractor interactor) {
        super(buildParams, viewFactory, router, interactor, null, 16, null);
        gw.j_2.e(buildParams, "buildParams");
        gw.j_2.e(router, "router");
        gw.j_2.e(interactor, "interactor");
    }

}
