/*
 * Signup RIB node built from the router, the interactor and a view factory. It gives the most
 * recently attached child the first chance to handle back, and uses the node's default back
 * handling only when that child declines.
 */
package app.signup;

import android.view.ViewGroup;

import com.privovik.squire.ribs.auth_flow.signup_flow.signup.SignupRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import kotlin.collections.CollectionsKt;

public final class SignupRouterNode extends Node {
    public SignupRouterNode(BuildParams buildParams, Function1<? super ViewGroup, Object> viewFactory, SignupRouter signupRouter, SignupInteractor signupInteractor) {
        super(buildParams, viewFactory, signupRouter, signupInteractor);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(signupRouter, "router");
        Intrinsics.checkNotNullParameter(signupInteractor, "interactor");
    }

    @Override
    public boolean handleBackPress() {
        // The last entry in getChildren is treated as the active child, and there is none when the
        // list is empty.
        Node activeChild = (Node) CollectionsKt.lastOrNull(this.getChildren());
        // The child's result short-circuits the check, so super.handleBackPress runs only when
        // there is no child or the child returns false.
        if ((activeChild != null && activeChild.handleBackPress()) || super.handleBackPress()) {
            return true;
        }
        return false;
    }
}
