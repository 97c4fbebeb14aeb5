/*
 * Assembles this screen's node. It opens a child dependency scope keyed by the contract class and
 * takes the feature from it. It then wires an interactor with the dependency's input and output
 * streams and wraps everything in a router whose destruction closes that scope.
 */
package app.dratevik;

import com.badoo.ribs.core.builder.BuildContext;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.Builder;

import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.DrateVikFeature;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.badoo.ribs.core.Node;

import toothpick.Scope;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;

public final class DrateVikBuilder extends Builder {
    public final PasswordEditContract.PasswordEditComponentInterface dependency;

    public DrateVikBuilder(PasswordEditContract.PasswordEditComponentInterface dependency) {
        // anonymous instance marks the contract this builder belongs to
        super(new PasswordEditContract() {});
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        this.dependency = dependency;
    }

    /**
     * Builds with no payload, as the profile router's notifications route (RouteToOverlayMapper)
     * calls it.
     */
    public Node build(BuildContext buildContext) {
        // Hands the call to the base Builder with a null payload; the cast narrows its result to
        // Node.
        return (Node) build(buildContext, null);
    }

    @Override
    public Node build(BuildParams buildParams) {
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        PasswordEditContract.Factory factory = new PasswordEditContract.Factory(null, 1, null);
        // The sub-scope is tied to the router's lifecycle further down, so the instances it
        // provides live only as long as this node.
        Scope scope = this.dependency.scope().openSubScope(PasswordEditContract.class);
        Object feature = scope.getInstance(DrateVikFeature.class);
        Intrinsics.checkNotNullExpressionValue(feature, "feature");

        DrateVikInteractor interactor = new DrateVikInteractor(buildParams, this.dependency.input(), this.dependency.output(), (DrateVikFeature) feature);
        // The view factory is invoked with a null argument to obtain the function that creates the
        // view inside a parent ViewGroup.
        DrateVikRouter router = new DrateVikRouter(buildParams, (Function1) factory.viewFactory.invoke(null), interactor);
        // Closing the scope on router destroy must follow router creation, because the router is
        // the lifecycle owner passed in.
        LifecycleUtilExtensionKt.closeOnDestroy(scope, router);
        return router;
    }
}
