/*
 * Assembles the appointment lookup node. build opens a child dependency scope under the parent
 * component's scope, installs the flow-name module, and pulls the feature, keyboard update
 * provider and analytics from it; together with the parent's states and outputs, these make the
 * interactor. A router built from the contract's transition configuration and a view factory
 * complete the node, and the scope is closed when that node is destroyed.
 */
package app.valrinix;

import com.badoo.ribs.core.routing.transition.handler.TransitionHandler;
import app.di.BooleanFlowProvider;
import com.badoo.ribs.core.builder.Builder;
import com.badoo.ribs.core.builder.SimpleBuilder;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.Node;
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.ValriNixRouter;
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.analytics.ValriNixAnalytics;
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.ValriNixFeature;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import toothpick.Scope;
import toothpick.ktp.binding.BindingExtensionKt;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;

public final class ValriNixBuilder extends SimpleBuilder<ValriNixContract.Component, ValriNixNode> {
    public final ValriNixContract.Component dependency;

    public ValriNixBuilder(ValriNixContract.Component dependency) {
        // The base builder receives an empty anonymous ValriNixContract instance; the component
        // actually used for building is kept separately in dependency.
        super(new ValriNixContract() {
        });
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        this.dependency = dependency;
    }

    @Override
    public ValriNixNode build(BuildParams buildParams) {
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        ValriNixContract.ValriNixBuilder valriNixBuilder = new ValriNixContract.ValriNixBuilder();
        Scope scope = this.dependency.getScope().openSubScope(ValriNixContract.class);
        // Installing the module before any getInstance call makes the named flow string available
        // to everything resolved from this scope.
        scope.installModules(BindingExtensionKt.module(ValriNixModuleConfig.INSTANCE));
        ValriNixFeature valriNixFeature = (ValriNixFeature) scope.getInstance(ValriNixFeature.class);
        BooleanFlowProvider booleanFlowProvider = (BooleanFlowProvider) scope.getInstance(BooleanFlowProvider.class);
        ObservableSource<ValriNixContract.Intent2> states = this.dependency.getStates();
        Consumer<ValriNixContract.Outcome> outputs = this.dependency.getOutputs();
        Intrinsics.checkNotNullExpressionValue(valriNixFeature, "feature");
        Intrinsics.checkNotNullExpressionValue(booleanFlowProvider, "keyboardUpdates");
        Object instance = scope.getInstance(ValriNixAnalytics.class);
        // A null analytics instance throws here, before any interactor or node is built.
        Intrinsics.checkNotNullExpressionValue(instance, "scope.getInstance(Appoin…kupAnalytics::class.java)");
        ValriNixInteractor valriNixInteractor = new ValriNixInteractor(buildParams, states, outputs, valriNixFeature, booleanFlowProvider, (ValriNixAnalytics) instance);
        TransitionHandler<ValriNixRouter.Configuration> configuration = valriNixBuilder.configuration;
        ValriNixRouter router = new ValriNixRouter(buildParams, configuration);
        Function1 viewFactory = (Function1) valriNixBuilder.viewFactory.invoke(null);
        ValriNixNode valriNixNode = new ValriNixNode(buildParams, viewFactory, router, valriNixInteractor);
        // Ties the scope's lifetime to the node, so the scope is closed together with the node
        // instead of staying open after the screen goes away.
        LifecycleUtilExtensionKt.closeOnDestroy(scope, valriNixNode);
        return valriNixNode;
    }
}
