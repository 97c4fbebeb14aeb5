/*
 * The root node: it ties together the view factory, RootRouter and RootInteractor, and routes back
 * presses to the most recently added child first.
 */
package app.root;

import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import kotlin.collections.CollectionsKt;

import android.view.ViewGroup;

import com.privovik.squire.ribs.root.RootInteractor;
import com.privovik.squire.ribs.root.RootRouter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RootViewController extends Node<RootView> {
    public RootViewController(BuildParams buildParams, Function1<? super ViewGroup, ? extends RootView> function1, RootRouter rootRouter, RootInteractor rootInteractor) {
        // The base node gets the build params, view factory, router and interactor, plus null and
        // 16 as fixed trailing arguments.
        super(buildParams, function1, rootRouter, rootInteractor, null, 16, null);
        // These checks run after super, so a null argument is reported only once the base
        // constructor has returned.
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(rootRouter, "router");
        Intrinsics.checkNotNullParameter(rootInteractor, "interactor");
    }

    // The last child handles the back press first
    @Override
    public boolean handleBackPress() {
        // Only the last child is consulted. With no children, lastOrNull returns null.
        Node rs = CollectionsKt.lastOrNull(getChildren());
        boolean z = false;
        // Handled if that child exists and consumes the press.
        if (rs != null && rs.handleBackPress()) {
            z = true;
        }
        // Base handling runs only when there is no child or the last child declines, thanks to the
        // short-circuit ||.
        return z || super.handleBackPress();
    }
}
