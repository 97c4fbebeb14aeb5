/*
 * Builds a child for a routing request with the router's editPasswordBuilder and new empty
 * ProfileEditBuilder params, so each call yields a fresh child from the given build context.
 */
package app.profile.view;

import com.badoo.ribs.core.builder.BuildContext;
import com.privovik.squire.ribs.profile_flow.profile.ProfileRouter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import profileedit.ProfileEditBuilder;

public final class RouteToEditMapper extends Lambda<Object> implements Function1<BuildContext, Object> {
    public final ProfileRouter router;

    public RouteToEditMapper(ProfileRouter router) {
        super(1);
        this.router = router;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(BuildContext routerRequest) {
        BuildContext it = routerRequest;
        // A null context is rejected before the build.
        Intrinsics.checkNotNullParameter(it, "it");
        return this.router.editPasswordBuilder.build(it, new ProfileEditBuilder.Params());
    }
}
