/*
 * PermissionsRequestScope is the node for the permissions request screen. It passes the build
 * params, the factory that creates a PermissionsView inside a parent ViewGroup, the router and the
 * PermissionsRib interactor straight to Node, which adds nothing of its own.
 */
package app.permissions;

import android.view.ViewGroup;

import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestBuilder;
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionsRequestScope extends Node<PermissionsView> {
    public PermissionsRequestScope(BuildParams<PermissionsRequestBuilder.Params> buildParams, Function1<? super ViewGroup, ? extends PermissionsView> viewFactory, PermissionsRequestRouter router, PermissionsRib interactor) {
        super(buildParams, viewFactory, router, interactor, null, 16, null);
        // These checks run only after super has already received the arguments, and viewFactory is
        // never checked.
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
    }
}
