/*
 * Assembles the sign-in flow node. build opens a Toothpick sub-scope keyed by SignInFlow.class,
 * creates the flow feature from the payload, and wraps it, together with the parent's state stream
 * and event consumer, in one SignInFlowInteractor. Each child (choice, email, phone, required
 * information) gets a dependency adapter over that same interactor and scope. Its builder goes
 * into a SignInFlowRouter, which is stored on the interactor before the node is created. The
 * sub-scope is closed when the node is destroyed.
 */
package app.signin2;

import app.signin.AuthEmailBuilder;

import raldafen.RaldaFenBuilder2;

import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowBuildParams;
import com.privovik.squire.ribs.auth_flow.sign_in_flow.SignInFlowRouter;

import kotlin.jvm.functions.Function1;

import com.badoo.ribs.core.Node;

import com.badoo.ribs.core.builder.BuildParams;

import requiredinfo.RequiredInformationBuilder;

import ribs.signinphone.SignInPhoneBuilder;


import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;
import com.badoo.ribs.core.builder.Builder;

public final class SignInFlowBuilder extends Builder {

  public SignInFlowBuilder(SignInFlow.SignInFlowDependencies dependency) {
    super(new SignInFlow() {});

    this.dependency = dependency;
  }

  public final SignInFlow.SignInFlowDependencies dependency;

  @Override
  public Node build(BuildParams buildParams) {
    // A new Customisation per build supplies both the router configuration and the view factory
    // builder.
    var customisation = new SignInFlow.Customisation();
    var scope = dependency.getScope()
        .openSubScope(SignInFlow.class);

    // The payload must be a SignInFlowBuildParams, or this cast throws ClassCastException.
    var signInFlow = new signin.flow.SignInFlow((SignInFlowBuildParams) buildParams.getPayload());
    var events = dependency.observeStates();
    var effects = dependency.eventConsumer();
    var interactor = new SignInFlowInteractor(buildParams, events, effects, signInFlow);
    // All four adapters wrap the same scope and interactor, so every child reads from and reports
    // to this one interactor.
    var raldaFenDependencies = new SignInFlowChoiceDependencies(scope, interactor);
    var raldaFenBuilder = new RaldaFenBuilder2(raldaFenDependencies);
    var emailSignInDependencies = new EmailSignInDependencies(scope, interactor);
    var authEmailBuilder = new AuthEmailBuilder(emailSignInDependencies);
    var signInPhoneDependency = new PhoneSignInDependencies(scope, interactor);
    var signInPhoneBuilder = new SignInPhoneBuilder(signInPhoneDependency);
    var requiredInformationDependencies = new RequiredInformationFlowDependencies(scope, interactor);
    var requiredInformationBuilder = new RequiredInformationBuilder(requiredInformationDependencies);
    // The router is assigned to the interactor here, because the interactor's constructor does not
    // take it and getRouter throws until it is set.
    var router = interactor.router = new SignInFlowRouter(
        buildParams,
        customisation.configuration,
        raldaFenBuilder,
        authEmailBuilder,
        signInPhoneBuilder,
        requiredInformationBuilder
    );
    // The builder's result is cast to the Function1 that the node calls with its parent ViewGroup
    // to create the view.
    var viewFactory = (Function1) customisation.viewFactory.invoke(null);
    var node = new SignInFlowNode(buildParams, viewFactory, router, interactor);

    // Ties the sub-scope's lifetime to the node, so the scope opened above is closed when the node
    // is destroyed.
    LifecycleUtilExtensionKt.closeOnDestroy(scope, node);
    return node;
  }
}
