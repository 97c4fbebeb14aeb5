/*
 * Builds the choose-location Node by passing build params, view factory, router and interactor to
 * the Node constructor. The null checks run after super, and viewFactory is not null-checked here.
 */
package chooselocation;

import android.view.ViewGroup;

import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationBuilder;
import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationRouter;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseLocationRouterFactory extends Node<ChooseLocationContract> {
    public ChooseLocationRouterFactory(BuildParams<ChooseLocationBuilder.Params> buildParams, Function1<? super ViewGroup, ? extends ChooseLocationContract> viewFactory, ChooseLocationRouter router, ChooseLocationInteractor interactor) {
        super(buildParams, viewFactory, router, interactor, null, 16, null);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
    }
}
