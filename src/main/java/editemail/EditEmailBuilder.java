/*
 * Assembles the edit-email node: build opens a Toothpick sub-scope from the dependency's scope and
 * takes a CustomerRepository from it to create the feature. It then creates the interactor and the
 * view factory, and finally the router, which is returned as the node. The dependency supplies the
 * parent scope, the input stream and the output consumer. The router needs the interactor and the
 * view factory, so both are created before it.
 */
package editemail;

import com.privovik.squire.data.repositories.CustomerRepository;
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import toothpick.Scope;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.SimpleBuilder;

public final class EditEmailBuilder extends SimpleBuilder {

    /**
     * Read on every build call, so each build opens its own sub-scope and creates its own feature.
     */
    public final EditEmailComponent.Dependency dependency;

    public EditEmailBuilder(EditEmailComponent.Dependency dependency) {
        super(new EditEmailComponent() {
        });

        Intrinsics.checkNotNullParameter(dependency, "dependency");
        this.dependency = dependency;
    }

    @Override
    public Node build(final BuildParams buildParams) {
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");

        final Scope scope = this.dependency.getScope().openSubScope(EditEmailComponent.class);
        // Kotlin default-arguments constructor; mask 1 takes the default for the first argument
        final EditEmailComponent.ViewFactoryProvider viewFactoryProvider = new EditEmailComponent.ViewFactoryProvider(null, 1, null);
        // The repository is looked up through the sub-scope, so a binding in that scope or in any
        // of its parent scopes satisfies it.
        final Object instance = scope.getInstance(CustomerRepository.class);
        Intrinsics.checkNotNullExpressionValue(instance, "scope.getInstance(CustomerRepository::class.java)");
        final EditEmailFeature feature = new EditEmailFeature((CustomerRepository) instance);
        final EditEmailInteractor interactor = new EditEmailInteractor(buildParams, this.dependency.getInput(), this.dependency.getOutput(), feature);
        // The cast assumes the provider's factory returns a function from a parent ViewGroup to a
        // view.
        final Function1 viewFactory = (Function1) viewFactoryProvider.factory.invoke((Object) null);
        final EditEmailRouter router = new EditEmailRouter(buildParams, viewFactory, interactor);
        // Ties closing the sub-scope to the router's lifecycle, so the scope opened above is
        // released when the node is destroyed.
        LifecycleUtilExtensionKt.closeOnDestroy(scope, router);
        return router;
    }
}
