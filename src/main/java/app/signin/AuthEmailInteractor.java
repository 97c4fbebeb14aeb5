package app.signin;

import app.auth.actions.ActionConsumer;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailBuildParams;
import com.privovik.squire.ribs.auth_flow.sign_in_email.analytics.SignInEmailAnalytics;
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature;

import app.signin.email.SignInInputMapper;
import app.signin.email.SignInNewsMapper;

/**
 * Connects the email sign-in feature to the parent's input and output, the view and analytics.
 */
public final class AuthEmailInteractor extends q7.d_2 {
    public static final int UNSET;
    public final nu.m_2<EmailSignInContract.Input> input;
    public final ru.e_2<EmailSignInContract.Output> output;
    public final AuthEmailFeature feature;
    public final SignInEmailAnalytics analytics;
    public final ru.e_2<EmailSignInView.ViewEvent> sendEvent;

    static {
        UNSET = 0;
    }

    public AuthEmailInteractor(r7.b_2<AuthEmailBuildParams> buildParams, nu.m_2<EmailSignInContract.Input> input,
        ru.e_2<EmailSignInContract.Output> output,
        AuthEmailFeature feature,
        SignInEmailAnalytics signInEmailAnalytics){
        super(buildParams, feature);
        gw.j_2.e(buildParams, "buildParams");
        gw.j_2.e(input, "input");
        gw.j_2.e(output, "output");
        gw.j_2.e(feature, "feature");
        gw.j_2.e(signInEmailAnalytics, "signInEmailAnalytics");
        this.input = input;
        this.output = output;
        this.feature = feature;
        this.analytics = signInEmailAnalytics;
        this.sendEvent = new ActionConsumer(this, 7);
    }

    // Back press is consumed only while the current state allows going back.
    @Override
    public boolean e() {
        // State is read twice. Back is sent only when canSubmit holds and no submit is running;
        // otherwise the press is left unhandled.
        if (((AuthEmailFeature.State2) this.feature.b()).canSubmit
                && !((AuthEmailFeature.State2) this.feature.b()).isSubmitting) {
            this.feature.e(AuthEmailFeature.Wish.Back.INSTANCE);
            return true;
        }
        return false;
    }


    @Override
    public void f(Lifecycle ribLifecycle, Bundle bundle) {
        gw.j_2.e(ribLifecycle, "ribLifecycle");
        final class CreateDestroyBinding extends gw.l_2 implements fw.l_2 {
            @Override
            public Object invoke(Object o) {
                f7.b_2 binder = (f7.b_2) o;
                gw.j_2.e(binder, "$this$createDestroy");
                AuthEmailInteractor interactor = AuthEmailInteractor.this;
                jv.b_2 news = interactor.feature.binding;
                ru.e_2 output = interactor.output;
                // Feature news reaches the parent's output through SignInNewsMapper. The binding
                // lives from create to destroy, not tied to the view.
                binder.b(a1.w_2.R(new uv.k_2<>(news, output), SignInNewsMapper.INSTANCE));
                AuthEmailInteractor owner = AuthEmailInteractor.this;
                nu.m_2 input = owner.input;
                AuthEmailFeature feature = owner.feature;
                // Parent input reaches the feature through SignInInputMapper in the same span, so
                // it keeps flowing while no view is attached.
                binder.b(a1.w_2.R(new uv.k_2<>(input, feature), SignInInputMapper.INSTANCE));
                return uv.q_2.a;
            }

            CreateDestroyBinding() {
                super(1);
            }

        }
        e.c_2.g(ribLifecycle, new CreateDestroyBinding());
    }

    @Override
    public void g(d8.a_2 view, Lifecycle viewLifecycle) {
        EmailSignInView signInView = (EmailSignInView) view;
        gw.j_2.e(signInView, "view");
        gw.j_2.e(viewLifecycle, "viewLifecycle");
        // View bindings follow the view lifecycle instead, so they are dropped on stop and made
        // again on start.
        e.c_2.w(viewLifecycle, new AuthEmailStartStopAction(this, signInView));
    }
}
