/*
 * Builds the screen's node. It opens a child Toothpick scope from the parent dependencies,
 * installs the flow-name binding, and takes config and analytics from that scope. It then wires
 * feature, interactor, router and view factory into an IxteNexViewRouter. The parent supplies the
 * scope, the input event stream and the output consumer, and the returned node is what the scope's
 * lifetime is tied to.
 */
package garvarix;

import app.config.ConfigSource;

import com.privovik.squire.ribs.auth_flow.garvarix.IxteNexRouter;
import com.privovik.squire.ribs.auth_flow.garvarix.analytics.IxteNexAnalytics;
import com.privovik.squire.ribs.auth_flow.garvarix.feature.IxteNexFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Consumer;

import toothpick.Scope;
import toothpick.ktp.binding.BindingExtensionKt;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.SimpleBuilder;

public final class IxteNexBuilder extends SimpleBuilder {

    public IxteNexBuilder(IxteNexContract.Dependencies parent) {
		// SimpleBuilder only gets an empty anonymous contract; the real dependencies are kept in
		// parent and read in build.
		super(new IxteNexContract() {});
        Intrinsics.checkNotNullParameter(parent, "dependency");
        this.parent = parent;
    }

    public final IxteNexContract.Dependencies parent;

    @Override
    public Node build(BuildParams buildParams) {
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");

        // Both arguments left at their defaults (mask 3)
        final IxteNexContract.Customization customization = new IxteNexContract.Customization(null, null, 3, null);

        // The sub-scope is keyed by IxteNexBuilderComponent.class. Bindings installed here stay
        // out of the parent scope.
        Scope scope = parent.parentScope().openSubScope(IxteNexContract.class);
        // Installed before any getInstance call, so every lookup made from this scope can already
        // resolve the FlowName-qualified "auth_flow" string.
        scope.installModules(BindingExtensionKt.module(AuthFlowModule.INSTANCE));
		Object instance = scope.getInstance(ConfigSource.class);
		Intrinsics.checkNotNullExpressionValue(instance, "scope.getInstance(ConfigProvider::class.java)");
        ConfigSource configProvider = (ConfigSource) instance;

		IxteNexFeature feature = new IxteNexFeature(configProvider);
        ObservableSource<IxteNexContract.Event> input = parent.input();
        Consumer<IxteNexContract.Output> output = parent.output();
		instance = scope.getInstance(IxteNexAnalytics.class);
		Intrinsics.checkNotNullExpressionValue(instance, "scope.getInstance(IxteNexAnalytics::class.java)");
        IxteNexAnalytics analytics = (IxteNexAnalytics) instance;
        // The interactor only stores these here; they are connected later, when the rib is
        // attached and when its view is created.
        IxteNexInteractor interactor = new IxteNexInteractor(buildParams, input, output, feature, analytics);
        IxteNexRouter router = new IxteNexRouter(buildParams, customization.anchorConstraints);
        // Called with null. The result is used as the function that builds the IxteNexView from
        // its parent ViewGroup.
        Function1 viewFactory = (Function1) customization.viewFactoryProvider.invoke(null);
        IxteNexViewRouter result = new IxteNexViewRouter(buildParams, viewFactory, router, interactor);
        // When the node is destroyed the scope is closed, releasing the bindings installed above;
        // without this the sub-scope would outlive the node.
        LifecycleUtilExtensionKt.closeOnDestroy(scope, result);
		return result;
    }
}
