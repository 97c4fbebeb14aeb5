package app.signin;

import com.privovik.squire.ribs.auth_flow.sign_in_email.analytics.SignInEmailAnalytics;
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature;

import app.signin.email.SignInEventMapper;
import app.signin.email.SignInStateMapper;

/**
 * Binds the view to the interactor for each start-to-stop span of the view lifecycle.
 */
public final class AuthEmailStartStopAction extends gw.l_2 implements fw.l_2 {
    public final AuthEmailInteractor interactor;
    public final EmailSignInView view;

    public AuthEmailStartStopAction(AuthEmailInteractor interactor, EmailSignInView view){
        super(1);
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public Object invoke(Object o) {
        f7.b_2 binder = (f7.b_2) o;
        gw.j_2.e(binder, "$this$startStop");
        AuthEmailFeature feature = this.interactor.feature;
        EmailSignInView stateView = this.view;
        // Feature state is rendered into the view through SignInStateMapper.
        binder.b(a1.w_2.R(new uv.k_2<>(feature, stateView), SignInStateMapper.INSTANCE));
        EmailSignInView eventView = this.view;
        AuthEmailFeature wishFeature = this.interactor.feature;
        uv.k_2 viewToFeature = new uv.k_2<>(eventView, wishFeature);
        SignInEventMapper eventMapper = SignInEventMapper.INSTANCE;
        binder.b(a1.w_2.R(viewToFeature, eventMapper));
        EmailSignInView consumerView = this.view;
        ru.e_2 sendEvent = this.interactor.sendEvent;
        // View events also reach sendEvent directly, with no mapping.
        binder.c(new uv.k_2<>(consumerView, sendEvent));
        EmailSignInView analyticsView = this.view;
        SignInEmailAnalytics analytics = this.interactor.analytics;
        // Analytics reuse the same event mapper, so they see the same mapped values that the
        // feature receives.
        binder.b(a1.w_2.R(new uv.k_2<>(analyticsView, analytics), eventMapper));
        return uv.q_2.a;
    }
}
