/*
 * Assembles the email sign-in node. It opens a child Toothpick scope under the dependency's scope
 * and installs the build payload and flow name there. It then takes the feature and analytics from
 * that scope and wires them, with the dependency's intent stream and outcome consumer, into an
 * AuthEmailInteractor. A router and a view factory taken from a new Params object complete the
 * node.
 */
package app.signin;

import com.privovik.squire.ribs.auth_flow.sign_in_email.AuthEmailRouter;
import com.privovik.squire.ribs.auth_flow.sign_in_email.analytics.SignInEmailAnalytics;
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature;

import toothpick.Scope;
import toothpick.ktp.binding.BindingExtensionKt;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.Builder;
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AuthEmailBuilder extends Builder {
    public final EmailSignInContract.Interactor dependency;

    public AuthEmailBuilder(EmailSignInContract.Interactor dependency) {
        super(new EmailSignInContract() {});
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        this.dependency = dependency;
    }

    @Override
    public Node build(BuildParams buildParams) {
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        // The child scope is named by the contract class. The module installed next must be in
        // place before getInstance is called for the feature and analytics.
        Scope scope = this.dependency.getScope().openSubScope(EmailSignInContract.class);
        scope.installModules(BindingExtensionKt.module(new AuthEmailModuleConfigurator(buildParams)));
        EmailSignInContract.Params params = new EmailSignInContract.Params();
        AuthEmailFeature feature = scope.getInstance(AuthEmailFeature.class);
        // The parent's intents come from getStates and become the interactor's input, while its
        // outcomes consumer receives what the screen reports back.
        ObservableSource<EmailSignInContract.Intent> input = this.dependency.getStates();
        Consumer<EmailSignInContract.Outcome> output = this.dependency.getOutcomes();
        Intrinsics.checkNotNullExpressionValue(feature, "feature");
        Object analyticsInstance = scope.getInstance(SignInEmailAnalytics.class);
        Intrinsics.checkNotNullExpressionValue(analyticsInstance, "scope.getInstance(SignIn…ailAnalytics::class.java)");
        SignInEmailAnalytics analytics = (SignInEmailAnalytics) analyticsInstance;
        AuthEmailInteractor interactor = new AuthEmailInteractor(buildParams, input, output, feature, analytics);
        TransitionHandler<AuthEmailRouter.Configuration> configuration = params.configuration;
        AuthEmailRouter router = new AuthEmailRouter(buildParams, configuration);
        // The view factory is obtained by invoking the params' factory with null, and it is passed
        // to the node untyped.
        Function1 viewFactory = (Function1) params.viewFactory.invoke(null);

        return new AuthEmailViewRouter(buildParams, viewFactory, router, interactor);
    }
}
