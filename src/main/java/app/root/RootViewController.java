package app.root;

import android.view.ViewGroup;

import com.privovik.squire.ribs.root.RootInteractor;
import com.privovik.squire.ribs.root.RootRouter;

import fw.Function1;

import gw.Intrinsics;

/**
 * View controller for the root screen, built from the root router and interactor.
 */
public final class RootViewController extends q7.f_2<ProcessingScreen> {
    public RootViewController(r7.b_2 buildParams, Function1<? super ViewGroup, ? extends ProcessingScreen> function1, RootRouter rootRouter, RootInteractor rootInteractor) {
        super(buildParams, function1, rootRouter, rootInteractor, null, 16, null);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(rootRouter, "router");
        Intrinsics.checkNotNullParameter(rootInteractor, "interactor");
    }

    // The last child handles the back press first
    @Override
    public boolean d() {
        q7.f_2 rs = vv.b0_2.P(x);
        boolean z = false;
        // With no child, or a child that does not consume the press, it falls through to the
        // controller's own handling.
        if (rs != null && rs.d()) {
            z = true;
        }
        // Base handling runs only when no child consumed the press.
        return z || super.d();
    }
}
