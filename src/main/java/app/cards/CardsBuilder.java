/*
 * Builds the cards node. It opens a child DI scope and pulls the feature and error view from it,
 * then wires an interactor, a router whose add-card child shares that scope and interactor, and a
 * view router that owns the scope. The router is stored back into the interactor as it is made, so
 * the two refer to each other before the node exists.
 */
package app.cards;

import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.SimpleBuilder;

import app.addcard.AddNewCardBuilder;
import app.di.MessageView;

import com.privovik.squire.ribs.home_screen.cards.CardsRouter;
import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature;

import kotlin.jvm.functions.Function1;

import toothpick.Scope;
import toothpick.ktp.binding.BindingExtensionKt;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;

public final class CardsBuilder extends SimpleBuilder<CardsEventHolder.Parent, CardsViewRouter> {

    public final CardsEventHolder.Parent dependency;

    public CardsBuilder(CardsEventHolder.Parent parent) {
        super(new CardsEventHolder() {
        });
        this.dependency = parent;
    }

    @Override
    protected CardsViewRouter build(BuildParams buildParams) {
        // Kotlin default-arguments constructor: both values take their defaults
        CardsEventHolder.Args args = new CardsEventHolder.Args();

        // The subscope is keyed by CardsEventHolder.class under the parent's scope, so instances
        // resolved here can come from parent bindings. It is closed when the view router is
        // destroyed.
        Scope scope = dependency.getScope().openSubScope(CardsEventHolder.class);
        CardsFeature feature = scope.getInstance(CardsFeature.class);

        CardsEventHolder.Parent parent = this.dependency;
        MessageView canShowError = scope.getInstance(MessageView.class);

        CardsInteractor interactor = new CardsInteractor(
                buildParams,
                parent.getInputs(),
                parent.getOutputs(),
                feature,
                canShowError
        );

        CardsRouter router = interactor.router = new CardsRouter(
                buildParams,
                new AddNewCardBuilder(
                        new CardsRouterDependencies(scope, interactor)
                ),
                args.options
        );

        // This runs after the feature and MessageView are resolved, and the add-card child
        // receives this same scope through CardsRouterDependencies.
        scope.installModules(BindingExtensionKt.module(CardsModuleBinding.INSTANCE));

        CardsViewRouter viewRouter = new CardsViewRouter(
                buildParams,
                (Function1) args.viewFactory.invoke(null),
                router,
                interactor
        );
        LifecycleUtilExtensionKt.closeOnDestroy(scope, viewRouter);
        return viewRouter;
    }
}
