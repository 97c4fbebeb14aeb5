package app.createaccount;

import android.view.ViewGroup;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.CreateAccountRouter;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.analytics.CreateAccountAnalytics;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature;

import kotlin.jvm.functions.Function1;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import toothpick.Scope;
import toothpick.ktp.binding.BindingExtensionKt;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;

import com.badoo.ribs.core.builder.Builder;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler;
import app.inputpassword.InputPasswordBuilder;

/**
 * Builds the create-account node. It opens a child scope, wires the interactor, router and view
 * factory, and ties the scope's lifetime to the node.
 */
public final class CreateAccountBuilder extends Builder<CreateAccountEvents.Parent, CreateAccountNode> {
    public final CreateAccountEvents.Parent parent;

    public CreateAccountBuilder(CreateAccountEvents.Parent dependency) {
        // The base class gets an empty anonymous CreateAccountEvents; the real dependency is kept
        // in parent.
        super(new CreateAccountEvents() {});

        parent = dependency;
    }

    @Override
    public Node build(BuildParams buildParams) {
        // Only the configurations and contentFactory of these overrides are read below.
        CreateAccountEvents.Overrides overrides = new CreateAccountEvents.Overrides(null, null, 3, null);
        Scope scope = parent.getScope().openSubScope(CreateAccountEvents.class);
        // The module must be installed before the scope's getInstance call further down, so that
        // its bindings are available there.
        scope.installModules(BindingExtensionKt.module(CreateAccountModule.INSTANCE));

        CreateAccountFeature feature = new CreateAccountFeature();
        ObservableSource<CreateAccountEvents.Input> input = parent.getInputEvents();
        Consumer<CreateAccountEvents.Output> output = parent.getOutputRelay();

        CreateAccountAnalytics analytics = scope.getInstance(CreateAccountAnalytics.class);
        CreateAccountInteractor interactor = new CreateAccountInteractor(buildParams, input, output, feature, analytics);
        CreateAccountParentComponent component = new CreateAccountParentComponent(interactor, scope);
        InputPasswordBuilder inputPasswordBuilder = new InputPasswordBuilder(component, false);

        TransitionHandler<CreateAccountRouter.Configuration> configurations = overrides.configurations;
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
