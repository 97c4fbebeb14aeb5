/*
 * Builds the environment-chooser RIB. It opens a Toothpick sub-scope under the parent's scope,
 * keyed by this builder, and takes the TormeMexFeature from it. It then creates an interactor with
 * the parent's input and output, and wraps it in a router whose view-creating function comes from
 * the factory's inflater. The sub-scope is closed when the router is destroyed.
 */
package app.tormemex;

import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.Rib;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.SimpleBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.privovik.squire.ribs.utility.choose_environment.feature.TormeMexFeature;

import toothpick.Scope;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;

public final class TormeMexBuilder
extends SimpleBuilder<TormeMexDependencies, TormeMexRouter> {
    public final TormeMexDependencies dependency;

    public TormeMexBuilder(TormeMexDependencies tormeMexDependencies) {
        super(new Rib(){});
        Intrinsics.checkNotNullParameter(tormeMexDependencies, "dependency");
        this.dependency = tormeMexDependencies;
    }

    @Override
    public TormeMexRouter build(BuildParams buildParams) {
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        TormeMexFactory tormeMexFactory = new TormeMexFactory();
        // Toothpick returns an already open child scope with the same name, so repeated builds
        // from one builder share a scope until it is closed.
        Scope scope = this.dependency.getScope().openSubScope(this);
        TormeMexFeature feature = scope.getInstance(TormeMexFeature.class);
        TormeMexDependencies dependencies = this.dependency;
        Intrinsics.checkNotNullExpressionValue(feature, "feature");
        TormeMexInteractor interactor = new TormeMexInteractor(dependencies.getInput(), dependencies.getOutput(), feature);
        // buildParams is not passed on here; the interactor and the router both start from
        // BuildParams.Empty().
        TormeMexRouter router = new TormeMexRouter((Function1)tormeMexFactory.inflater.invoke(null), interactor);
        LifecycleUtilExtensionKt.closeOnDestroy(scope, router);
        return router;
    }
}
