/*
 * Builds the permissions-request child RIB: invoke takes the router's BuildContext and calls the
 * router's permissionsRequestBuilder with Params for PermissionType.LOCATION. It returns the built
 * node. The permission type is fixed, so each invocation asks for location access only.
 */
package chooselocation;

import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationRouter;
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestBuilder;

import app.permissions.PermissionType;
import com.badoo.ribs.core.builder.BuildContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequestLocationPermission extends Lambda implements Function1 {
    public final ChooseLocationRouter router;

    public RequestLocationPermission(ChooseLocationRouter router) {
        super(1);
        this.router = router;
    }

    @Override // fw.l_2
    public Object invoke(Object obj) {
        BuildContext routerRequest = (BuildContext) obj;
        Intrinsics.checkNotNullParameter(routerRequest, "it");
        return this.router.permissionsRequestBuilder.build(routerRequest, new PermissionsRequestBuilder.Params(PermissionType.LOCATION));
    }
}
