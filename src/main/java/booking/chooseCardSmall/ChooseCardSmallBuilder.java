/*
 * Assembles one small card chooser node. It opens a child DI scope under the parent's scope,
 * resolves the feature and the Google Pay service from it, and wires the interactor, router and
 * view factory together. The interactor and the router depend on each other, so the router is
 * attached to the interactor only after both exist. The scope is tied to the node's destruction,
 * so the injected objects live exactly as long as the node.
 */
package booking.chooseCardSmall;

import com.privovik.squire.data.GooglePayService;
import com.privovik.squire.ribs.booking_flow.choose_card_small.ChooseCardSmallRouter;
import com.privovik.squire.ribs.booking_flow.choose_card_small.feature.ChooseCardSmallFeature;

import app.addcard.AddNewCardBuilder;

import toothpick.Scope;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.SimpleBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseCardSmallBuilder extends SimpleBuilder<ChooseCardSmallContract.ParentDependencies, ChooseCardSmallRib> {
    public final ChooseCardSmallContract.ParentDependencies parent;

    public ChooseCardSmallBuilder(ChooseCardSmallContract.ParentDependencies dependency) {
        super(new ChooseCardSmallContract() {});
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        parent = dependency;
    }

    @Override
    public ChooseCardSmallRib build(BuildParams buildParams) {
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        ChooseCardSmallContract.ChooseCardSmallArgs args = new ChooseCardSmallContract.ChooseCardSmallArgs();
        String canonicalName = ChooseCardSmallContract.class.getCanonicalName();
        // The child scope is named after the contract's canonical name, and both instances below
        // are resolved from this child scope rather than from the parent's.
        Scope scope = parent.getScope().openSubScope(canonicalName);

        ChooseCardSmallFeature feature = scope.getInstance(ChooseCardSmallFeature.class);
        GooglePayService payService = scope.getInstance(GooglePayService.class);

        ChooseCardSmallContract.ParentDependencies parent2 = parent;
        Intrinsics.checkNotNullExpressionValue(feature, "feature");
        Intrinsics.checkNotNullExpressionValue(payService, "payService");
        // Parent inputs and outputs come straight from the dependency object, so the interactor
        // talks to the parent without any adapter in between.
        ChooseCardSmallInteractor interactor = new ChooseCardSmallInteractor(buildParams, parent2.getInputs(), parent2.getOutputs(), feature, payService);

        // The router's child builder gets a component holding this scope and interactor, so the
        // add-new-card child shares the scope and reports its outputs back to this interactor.
        ChooseCardSmallRouter router = new ChooseCardSmallRouter(buildParams, new AddNewCardBuilder(new ChooseCardSmallComponent(scope, interactor)), args.options);
        // The interactor's router field stays null until this assignment, because the router had
        // to be built around a component that already holds the interactor.
        interactor.router = router;

        // args.viewFactory is invoked with null to obtain the function that inflates the view from
        // a parent ViewGroup.
        ChooseCardSmallRib rib = new ChooseCardSmallRib(buildParams, (Function1) args.viewFactory.invoke(null), router, interactor);
        LifecycleUtilExtensionKt.closeOnDestroy(scope, rib);
        return rib;
    }
}
