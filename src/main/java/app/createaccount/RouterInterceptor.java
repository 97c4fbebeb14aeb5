/*
 * Maps a routing action to a route by handing it to the password builder held by the
 * create-account router, and returns whatever buildRoute produces. It keeps only the router
 * reference.
 */
package app.createaccount;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.CreateAccountRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.badoo.ribs.core.routing.action.RoutingAction;

public final class RouterInterceptor extends Lambda<Object> implements Function1<RoutingAction, Object> {
    public final CreateAccountRouter router;

    public RouterInterceptor(CreateAccountRouter router) {
        super(1);
        this.router = router;
    }

    @Override
    public Object invoke(RoutingAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return router.inputPasswordBuilder.buildRoute(it);
    }
}
