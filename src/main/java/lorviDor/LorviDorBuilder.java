/*
 * Builds the choose-barber node. It opens a child DI scope under the dependency's scope and pulls
 * the feature and the Instagram navigator from it, then wires the interactor, router and rib
 * together. The router is assigned back into the interactor's mutable field after both exist, so
 * each ends up referring to the other.
 */
package lorviDor;

import com.privovik.common.external.InstagramNavigator;
import com.privovik.squire.ribs.booking_flow.choose_barber.LorviDorRouter;
import com.privovik.squire.ribs.booking_flow.choose_barber.feature.LorviDorFeature;

import app.bookingcode.BookingCodeBuilder;
import toothpick.Scope;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.SimpleBuilder;
import kotlin.jvm.functions.Function1;

public final class LorviDorBuilder extends SimpleBuilder<LorviDor.Dependency, LorviDorRib> {
    public final LorviDor.Dependency dependency;

    public LorviDorBuilder(LorviDor.Dependency dependency2) {
        super(new LorviDor() {
        });
        this.dependency = dependency2;
    }

    @Override
    public LorviDorRib build(BuildParams buildParams) {
        // The sub-scope is keyed by LorviDor.class; every instance fetched below comes from it or
        // its parents.
        Scope scope = this.dependency.getScope().openSubScope(LorviDor.class);
        LorviDor.Args args = new LorviDor.Args();
        LorviDorFeature feature = (LorviDorFeature) scope.getInstance(LorviDorFeature.class);
        LorviDor.Dependency dependency2 = this.dependency;
        InstagramNavigator instagramNavigator = (InstagramNavigator) scope.getInstance(InstagramNavigator.class);
        // The interactor is created before the router because the router's child builder needs the
        // interactor through LorviDorComponent.
        LorviDorInteractor interactor = new LorviDorInteractor(buildParams, instagramNavigator, dependency2.getState(), dependency2.getEvents(), feature, scope);
        LorviDorRouter router = new LorviDorRouter(buildParams, new BookingCodeBuilder(new LorviDorComponent(scope, interactor)), args.transitionHandler);
        // Set only now, because the router could not be built before the interactor existed; until
        // this line the interactor's router field is null.
        interactor.router = router;
        // The view factory is obtained by invoking args.viewFactory with null; the rib later uses
        // the resulting Function1 to create its view from a parent ViewGroup.
        LorviDorRib rib = new LorviDorRib(buildParams, (Function1) args.viewFactory.invoke(null), router, interactor);
        // Ties the sub-scope's lifetime to the rib, so the scope opened above is closed when the
        // rib is destroyed.
        LifecycleUtilExtensionKt.closeOnDestroy(scope, rib);
        return rib;
    }
}
