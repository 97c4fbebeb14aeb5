package app.signin;

import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailRouter;
import com.privovik.squire.ribs.auth_flow.sign_in_email.analytics.SignInEmailAnalytics;
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature;

import toothpick.Scope;
import toothpick.ktp.binding.BindingExtensionKt;

public final class AuthEmailBuilder extends r7.c_2 {
    public final EmailSignInContract.Interactor dependency;

    public AuthEmailBuilder(EmailSignInContract.Interactor dependency) {
        super(new EmailSignInContract() {});
        gw.j_2.e(dependency, "dependency");
        this.dependency = dependency;
    }

    @Override
    public q7.f_2 a(r7.b_2 buildParams) {
        gw.j_2.e(buildParams, "buildParams");
        // The child scope is keyed by the contract class, which keeps this screen's bindings apart
        // from the parent scope.
        Scope scope = this.dependency.getScope().openSubScope(EmailSignInContract.class);
        // The module must be installed before any getInstance call below. Otherwise the feature
        // and analytics could not resolve the build params bound in it.
        scope.installModules(BindingExtensionKt.module(new AuthEmailModuleConfigurator(buildParams)));
        // The configuration and view factory used below both come from these default params.
        EmailSignInContract.Params params = new EmailSignInContract.Params(null, null, 3, null);
        AuthEmailFeature feature = scope.getInstance(AuthEmailFeature.class);
        nu.m_2<EmailSignInContract.Input> input = this.dependency.states();
        ru.e_2<EmailSignInContract.Output> output = this.dependency.outcomes();
        gw.j_2.d(feature, "feature");
        Object analyticsInstance = scope.getInstance(SignInEmailAnalytics.class);
        gw.j_2.d(analyticsInstance, "scope.getInstance(SignIn…ailAnalytics::class.java)");
        SignInEmailAnalytics analytics = (SignInEmailAnalytics) analyticsInstance;
        AuthEmailInteractor interactor = new AuthEmailInteractor(buildParams, input, output, feature, analytics);
        b8.e_2<AuthEmailRouter.Configuration> configuration = params.configuration;
        AuthEmailRouter router = new AuthEmailRouter(buildParams, configuration);
        fw.l_2 viewFactory = (fw.l_2) params.viewFactory.invoke(null);

        return new AuthEmailViewRouter(buildParams, viewFactory, router, interactor);
    }
}
