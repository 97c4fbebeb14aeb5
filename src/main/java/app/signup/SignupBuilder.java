/*
 * Assembles the whole signup node. It opens a sub-scope from the parent's scope and pulls the
 * feature, the screen-state source and the Google sign-in service from it. It then creates one
 * SignupInteractor and hands it, together with that sub-scope, to the dependency object of every
 * child builder given to the router. The router has to be put back into the interactor before the
 * node is returned, because the interactor's news handling reaches the router through getRouter.
 */
package app.signup;

import app.createaccount.CreateAccountBuilder;
import app.di.ScreenStateSource;
import app.setphoto.SetPhotoDependencies;
import app.signin2.SignInFlowBuilder;
import app.signup.setphoto.SetPhotoBuilder;
import app.verifyphone.VerifyPhoneBuilder;
import garvarix.IxteNexBuilder;
import com.privovik.squire.data.GoogleSignInService;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.SignupRouter;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature;
import calbevel.CalbeVelBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import toothpick.Scope;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.SimpleBuilder;

public final class SignupBuilder extends SimpleBuilder {
    public final SignupContract.Dependencies parentDependencies;

    public SignupBuilder(SignupContract.Dependencies dependencies) {
        super(new SignupContract() {});
        Intrinsics.checkNotNullParameter(dependencies, "dependency");
        this.parentDependencies = dependencies;
    }

    @Override
    public Node build(BuildParams buildParams) {
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        // These params provide the routerConfig and viewFactoryProvider that are used below.
        SignupContract.Params params = new SignupContract.Params(null, null, 3, null);
        // Every child dependency object shares this one sub-scope, so they all resolve instances
        // from the same place.
        Scope subScope = this.parentDependencies.getScope().openSubScope(SignupContract.class);
        SignupFeature feature = subScope.getInstance(SignupFeature.class);
        ScreenStateSource activityResultProvider = subScope.getInstance(ScreenStateSource.class);
        GoogleSignInService googleSignInService = subScope.getInstance(GoogleSignInService.class);
        // The parent's input and output streams are handed straight to the interactor, which binds
        // them on attach.
        SignupContract.Dependencies dependencies = this.parentDependencies;
        Intrinsics.checkNotNullExpressionValue(feature, "feature");
        Intrinsics.checkNotNullExpressionValue(activityResultProvider, "activityResultProvider");
        Intrinsics.checkNotNullExpressionValue(googleSignInService, "googleSignInService");
        SignupInteractor signupInteractor = new SignupInteractor(buildParams, dependencies.getInput(), dependencies.getOutput(), feature, activityResultProvider, googleSignInService);
        // Each child builder gets its own dependency object, but every one of those objects points
        // at the same interactor instance.
        SignupRouter signupRouter = new SignupRouter(buildParams, new IxteNexBuilder(new AuthDependencies(signupInteractor, subScope)), new CreateAccountBuilder(new ProfileDependencies(signupInteractor, subScope)), new CalbeVelBuilder(new ConfirmDependencies(signupInteractor, subScope)), new VerifyPhoneBuilder(true, new PhoneVerifyDependencies(subScope, signupInteractor)), new SetPhotoBuilder(new SetPhotoDependencies()), new SignInFlowBuilder(new GoogleDependencies(subScope, signupInteractor)), params.routerConfig);
        // The interactor and router depend on each other, so the router is set after construction;
        // getRouter throws if it is called before this line.
        signupInteractor.router = signupRouter;
        // The provider is invoked with null, and its result is cast to the view factory function
        // the node expects.
        return new SignupRouterNode(buildParams, (Function1) params.viewFactoryProvider.invoke(null), signupRouter, signupInteractor);
    }
}
