package chooselocation;

import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationRouter;
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestBuilder;

import app.permissions.PermissionType;

/**
 * Router child factory that builds the permissions-request rib for the location permission from
 * the given router request.
 */
public final class RequestLocationPermission extends gw.l_2 implements fw.l_2 {
    public final ChooseLocationRouter router;

    public RequestLocationPermission(ChooseLocationRouter router) {
        super(1);
        this.router = router;
    }

    @Override // fw.l_2
    public Object invoke(Object obj) {
        r7.a_2 routerRequest = (r7.a_2) obj;
        gw.j_2.e(routerRequest, "it");
        return this.router.permissionsRequestBuilder.b(routerRequest, new PermissionsRequestBuilder.Params(PermissionType.LOCATION));
    }
}
