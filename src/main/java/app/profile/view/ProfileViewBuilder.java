/*
 * Assembles the profile node from its build params, view factory, router and interactor, and
 * passes all four to the RIBs Node base. The null checks run after the base constructor has
 * received the values, and the view factory is the only argument left unchecked.
 */
package app.profile.view;

import android.view.ViewGroup;

import com.badoo.ribs.core.builder.BuildParams;
import com.privovik.squire.ribs.profile_flow.profile.ProfileRouter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.badoo.ribs.core.Node;

public final class ProfileViewBuilder extends Node<ProfileContract> {
    public ProfileViewBuilder(BuildParams buildParams,
                               Function1<? super ViewGroup, ? extends ProfileContract> viewFactory,
                               ProfileRouter router,
                               ProfileInteractor interactor) {
        super(buildParams, viewFactory, router, interactor);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
    }
}
