/*
 * Builds the permissions request child for the profile router from the build context the router
 * passes in, always asking for the STORAGE permission type. The router's permissionsRequestBuilder
 * does the build; this class only supplies the fixed params.
 */
package app.profile.view;

import com.badoo.ribs.core.builder.BuildContext;
import com.privovik.squire.ribs.profile_flow.profile.ProfileRouter;
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.permissions.PermissionType;

public final class RequestStoragePermissionMapper extends Lambda<Object> implements Function1<BuildContext, Object> {
    public final ProfileRouter router;

    public RequestStoragePermissionMapper(ProfileRouter router) {
        super(1);
        this.router = router;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(BuildContext routerRequest) {
        BuildContext it = routerRequest;
        // A null context fails here with a Kotlin null-parameter exception before anything is
        // built.
        Intrinsics.checkNotNullParameter(it, "it");
        return this.router.permissionsRequestBuilder.build(it, new PermissionsRequestBuilder.Params(PermissionType.STORAGE));
    }
}
