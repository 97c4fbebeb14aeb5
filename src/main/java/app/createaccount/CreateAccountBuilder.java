package app.createaccount;

import android.view.ViewGroup;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.CreateAccountRouter;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.analytics.CreateAccountAnalytics;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature;

import kotlin.jvm.functions.Function1;

import app.streams.Observable2;
import app.streams.functions.Relay;

import toothpick.Scope;
import toothpick.ktp.binding.BindingExtensionKt;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;

import app.rib.RouterBuilder;
import app.rib.BuildParams;
import app.rib.core.RouterBase;
import app.routing.RoutingSource;
import app.inputpassword.InputPasswordBuilder;

/**
 * Builds the create-account node. It opens a child scope, wires the interactor, router and view
 * factory, and ties the scope's lifetime to the node.
 */
public final class CreateAccountBuilder extends RouterBuilder<CreateAccountEvents.Parent, CreateAccountNode> {
    public final CreateAccountEvents.Parent parent;

    public CreateAccountBuilder(CreateAccountEvents.Parent dependency) {
        // The base class gets an empty anonymous CreateAccountEvents; the real dependency is kept
        // in parent.
        super(new CreateAccountEvents() {});

        parent = dependency;
    }

    @Override
    public RouterBase build(BuildParams buildParams) {
        // Only the configurations and contentFactory of these overrides are read below.
        CreateAccountEvents.Overrides overrides = new CreateAccountEvents.Overrides(null, null, 3, null);
        Scope scope = parent.getScope().openSubScope(CreateAccountEvents.class);
        // The module must be installed before the scope's getInstance call further down, so that
        // its bindings are available there.
        scope.installModules(BindingExtensionKt.module(CreateAccountModule.INSTANCE));

        CreateAccountFeature feature = new CreateAccountFeature();
        Observable2<CreateAccountEvents.Input> input = parent.getInputEvents();
        Relay<CreateAccountEvents.Output> output = parent.getOutputRelay();

        CreateAccountAnalytics analytics = scope.getInstance(CreateAccountAnalytics.class);
        CreateAccountInteractor interactor = new CreateAccountInteractor(buildParams, input, output, feature, analytics);
        CreateAccountParentComponent component = new CreateAccountParentComponent(interactor, scope);
        InputPasswordBuilder inputPasswordBuilder = new InputPasswordBuilder(component, false);

        RoutingSource<CreateAccountRouter.Configuration> configurations = overrides.configurations;
        // The router is assigned to the interactor here because onAttach reads it and throws if it
        // was never set.
        CreateAccountRouter router = interactor.router = new CreateAccountRouter(buildParams, inputPasswordBuilder, configurations);

        Function1<ViewGroup, CreateAccountView> contentFactory = overrides.contentFactory.invoke(null);

        final CreateAccountNode node = new CreateAccountNode(buildParams, contentFactory, router, interactor);
        // The scope is closed when the node is destroyed, so its bindings do not outlive the node.
        LifecycleUtilExtensionKt.closeOnDestroy(scope, node);
        return node;
    }
}
