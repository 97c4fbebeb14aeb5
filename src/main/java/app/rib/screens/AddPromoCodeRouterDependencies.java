package app.rib.screens;

import com.badoo.ribs.core.routing.transition.handler.TransitionHandler;

/** What the promo code sheet's router and node are built with: no transitions, and the sheet's binder. */
public final class AddPromoCodeRouterDependencies {
    public final TransitionHandler routingSource;
    public final AddPromoCodeContract.BinderFactory viewFactoryBuilder;

    public AddPromoCodeRouterDependencies() {
        this.routingSource = null;
        this.viewFactoryBuilder = new AddPromoCodeView.BinderProvider();
    }
}
