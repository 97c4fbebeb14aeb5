/*
 * Builds the agreement prompts node. It opens a child DI scope and makes the feature from the
 * build payload. It gives the interactor the parent's input and output plus a ResourceProvider
 * taken from that scope. It then joins router, view factory and interactor in a DorteRaNode whose
 * destruction closes the scope.
 */
package dortera;

import com.privovik.squire.data.ResourceProvider;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.DorteRaRouter;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.DorteRaFeature;

import java.util.List;

import toothpick.Scope;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.Builder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DorteRaBuilder extends Builder {
    public final DorteRaContract.ParentComponent dependency;

    public DorteRaBuilder(DorteRaContract.ParentComponent parentComponent) {
        super(new DorteRaContract() {});
        Intrinsics.checkNotNullParameter(parentComponent, "dependency");
        this.dependency = parentComponent;
    }

    @Override
    public Node build(BuildParams buildParams) {
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        DorteRaContract.Params params = new DorteRaContract.Params();
        Scope openSubScope = this.dependency.parentScope().openSubScope(DorteRaContract.class);
        // The payload is cast to List and must be the prompts list the feature starts from.
        DorteRaFeature dorteRaFeature = new DorteRaFeature((List) buildParams.getPayload());
        DorteRaContract.ParentComponent parentComponent = this.dependency;
        Object instance = openSubScope.getInstance(ResourceProvider.class);
        // Fails here if the scope has no ResourceProvider binding.
        Intrinsics.checkNotNullExpressionValue(instance, "scope.getInstance(ResourceProvider::class.java)");
        DorteRaInteractor dorteRaInteractor = new DorteRaInteractor(buildParams, parentComponent.dorteRaInput(), parentComponent.dorteRaOutput(), dorteRaFeature, (ResourceProvider) instance);
        DorteRaRouter router = new DorteRaRouter(buildParams, params.flow);
        DorteRaNode dorteRaNode = new DorteRaNode(buildParams, (Function1) params.viewFactory.invoke(null), router, dorteRaInteractor);
        // Ties the sub-scope to the node's lifecycle, so objects taken from it stay valid until
        // the node is destroyed.
        LifecycleUtilExtensionKt.closeOnDestroy(openSubScope, dorteRaNode);
        return dorteRaNode;
    }
}
