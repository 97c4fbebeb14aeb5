package app.tormemex;

import com.privovik.squire.ribs.utility.choose_environment.feature.TormeMexFeature;

import toothpick.Scope;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;

/**
 * Builds the choose-environment RIB. It opens a child scope, takes the feature from it and wires
 * the interactor and router together.
 */
public final class TormeMexBuilder
extends r7.d_2<TormeMexDependencies, TormeMexRouter> {
    public final TormeMexDependencies dependency;

    public TormeMexBuilder(TormeMexDependencies tormeMexDependencies) {
        super(new q7.g_2(){});
        gw.j_2.e(tormeMexDependencies, "dependency");
        this.dependency = tormeMexDependencies;
    }

    @Override
    public q7.f_2 a(r7.b_2 buildParams) {
        gw.j_2.e(buildParams, "buildParams");
        TormeMexFactory tormeMexFactory = new TormeMexFactory(null, 1, null);
        // The sub-scope is keyed by this builder, and the feature comes from it, so the feature
        // lives only as long as that scope.
        Scope scope = this.dependency.getScope().openSubScope(this);
        TormeMexFeature feature = scope.getInstance(TormeMexFeature.class);
        TormeMexDependencies dependencies = this.dependency;
        gw.j_2.d(feature, "feature");
        TormeMexInteractor interactor = new TormeMexInteractor(dependencies.getInput(), dependencies.getOutput(), feature);
        TormeMexRouter router = new TormeMexRouter((fw.l_2)tormeMexFactory.inflater.invoke(null), interactor);
        // Ties the sub-scope to the router's destruction, so the scope and its feature are
        // released together with the router.
        LifecycleUtilExtensionKt.closeOnDestroy(scope, router);
        return router;
    }
}
