package app.addtip;

import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.Builder;
import kotlin.jvm.functions.Function1;

import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipRouter;
import com.privovik.squire.ribs.appointment_details_flow.add_tip.feature.AddTipFeature;

import kotlin.NoWhenBranchMatchedException;

import toothpick.Scope;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;

public final class AddTipBuilder extends Builder<AddTipContract.PresentationMode, AddTipRibRouter> {

    public final AddTipContract.AddTipDependencies parent;

    public AddTipBuilder(AddTipContract.AddTipDependencies dependency) {
        super(new AddTipContract() {
        });
        this.parent = dependency;
    }

    @Override
    protected AddTipRibRouter build(BuildParams<AddTipContract.PresentationMode> buildParams) {
        // The sub-scope is keyed to a fresh object per build, and closeOnDestroy below ties it to the router.
        // Each build therefore gets its own scope, and that scope closes when the router is
        // destroyed.
        Scope scope = parent.scope().openSubScope(new Object());
        AddTipView.ViewFactory viewFactory;
        // Mode ordinal 0 builds the tip section controller and 1 builds the standalone selector
        // view. A new PresentationMode constant needs its own case here, or every build in that
        // mode throws NoWhenBranchMatchedException.
        switch (buildParams.getPayload().ordinal()) {
            case 0:
                viewFactory = new TipSectionController.Factory();
                break;
            case 1:
                viewFactory = new TipSelectorView.Factory();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // mask 2 leaves the second argument at its default value
        AddTipContract.Arguments arguments = new AddTipContract.Arguments(viewFactory, null);
        // Resolved from the sub-scope opened above, so the feature lives only as long as this
        // router's scope.
        final AddTipFeature feature = scope.getInstance(AddTipFeature.class);
        AddTipInteractor interactor = new AddTipInteractor(buildParams,
                parent.inputs(),
                parent.effects(),
                feature);
        AddTipRouter router = new AddTipRouter(buildParams, arguments.getConfiguration());
        AddTipRibRouter ribRouter = new AddTipRibRouter(buildParams, (Function1) arguments.getViewFactory().invoke(null), router, interactor);
        LifecycleUtilExtensionKt.closeOnDestroy(scope, ribRouter);
        return ribRouter;
    }
}
