/*
 * Builds the add-new-card node. It opens a child DI scope from the dependency's scope and builds
 * the feature from the build payload and a repository taken from that scope. Feature, input and
 * output are wired into the interactor, and the router and node are assembled around it. The scope
 * is tied to the node so it closes when the node is destroyed.
 */
package app.addcard;

import com.privovik.squire.data.repositories.CustomerRepository;
import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardBuildParams;
import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardRouter;
import com.privovik.squire.ribs.booking_flow.add_new_card.feature.AddNewCardFeature;

import kotlin.jvm.functions.Function1;

import booking.reserveandpay.GiftCardCoversTotalState;

import toothpick.Scope;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.Builder;
import kotlin.jvm.internal.Intrinsics;

public final class AddNewCardBuilder extends Builder {

    public final AddNewCardContract.Dependency dependency;

    public AddNewCardBuilder(AddNewCardContract.Dependency dependency) {
        super(new AddNewCardContract() {});

        Intrinsics.checkNotNullParameter(dependency, "dependency");
        this.dependency = dependency;
    }

    @Override
    public Node build(BuildParams buildParams) {
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");

        // Params is built from constant arguments; only its routingSource and viewFactory are used
        // below.
        AddNewCardContract.Params params = new AddNewCardContract.Params(null, null, 3, null);

        // The sub-scope is keyed by the AddNewCardContract class and must be opened before the
        // feature, because the repository is resolved from it.
        Scope scope = dependency.getScope()
            .openSubScope(AddNewCardContract.class);

        // The payload is cast to AddNewCardBuildParams, so a payload of another type fails with
        // ClassCastException before anything is built; only its embedded value feeds
        // GiftCardCoversTotalState.
        AddNewCardFeature feature = new AddNewCardFeature(
            new GiftCardCoversTotalState(
                ((AddNewCardBuildParams) buildParams.getPayload()).embedded
            ),
            (CustomerRepository) scope.getInstance(CustomerRepository.class)
        );

        AddNewCardInteractor interactor = new AddNewCardInteractor(
            buildParams,
            dependency.getInput(),
            dependency.getOutput(),
            feature
        );

        AddNewCardRouter router =
            new AddNewCardRouter(
                buildParams,
                params.routingSource);

        AddNewCardNode node =
            new AddNewCardNode(buildParams, (Function1) params.viewFactory.invoke(null), router, interactor);

        // Ties the sub-scope's life to the node, so each build's scope closes with its own node.
        LifecycleUtilExtensionKt.closeOnDestroy(scope, node);

        return node;
    }
}
