/*
 * Builds the required-information node. Each build creates a default Customization and a feature
 * from the build payload. It then creates an interactor connected to the dependencies' input and
 * output, plus a router that uses the customization's router dependencies. All of these, with the
 * customization's view factory, go into a RequiredInformationNode. Nothing is cached between
 * builds, so every call produces a new feature and a new interactor.
 */
package requiredinfo;

import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.Builder;

import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationBuildParams;
import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationRouter;
import com.privovik.squire.ribs.auth_flow.required_information.feature.RequiredInformationFeature;

import kotlin.jvm.functions.Function1;
import com.badoo.ribs.core.Rib;
import com.badoo.ribs.core.Node;
import kotlin.jvm.internal.Intrinsics;

public final class RequiredInformationBuilder extends Builder {
    /**
     * Supplies the input stream and the output consumer to every interactor this builder creates.
     */
    public final RequiredInformationDependencies dependencies;

    public RequiredInformationBuilder(RequiredInformationDependencies requiredInformationDependencies) {
        // The base Builder gets an empty anonymous Rib that declares no members.
        super(new Rib() {
        });
        // The null check comes after super because Java requires the super call first.
        Intrinsics.checkNotNullParameter(requiredInformationDependencies, "dependency");
        this.dependencies = requiredInformationDependencies;
    }

    @Override
    public Node build(BuildParams buildParams) {
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        // A fresh Customization for each build; its routerDeps and viewFactory feed the router and
        // the node below.
        RequiredInformationContract.Customization requiredInformationBuilderParts = new RequiredInformationContract.Customization(null, null, 3, null);
        // buildParams.getPayload() must be a RequiredInformationBuildParams, or this cast throws
        // ClassCastException.
        RequiredInformationFeature feature = new RequiredInformationFeature((RequiredInformationBuildParams) buildParams.getPayload());
        RequiredInformationDependencies dependencies = this.dependencies;
        // The feature is created first because the interactor takes it and passes it on to its
        // base class.
        RequiredInformationInteractor requiredInformationInteractor = new RequiredInformationInteractor(buildParams, dependencies.getInput(), dependencies.getOutput(), feature);
        RequiredInformationRouter router = new RequiredInformationRouter(buildParams, requiredInformationBuilderParts.routerDeps);
        // Invoking the customization's viewFactory yields the ViewGroup-to-view function that the
        // node uses to create its view.
        return new RequiredInformationNode(buildParams, (Function1) requiredInformationBuilderParts.viewFactory.invoke(null), router, requiredInformationInteractor);
    }
}
