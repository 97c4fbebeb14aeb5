/*
 * Node for the choose-barber screen, built from the view factory, router and interactor, with the
 * remaining Node constructor arguments passed as fixed values.
 */
package lorviDor;

import android.view.ViewGroup;

import com.privovik.squire.ribs.booking_flow.choose_barber.LorviDorRouter;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import kotlin.jvm.functions.Function1;

public final class LorviDorRib extends Node<LorviDorViewStates> {
    public LorviDorRib(BuildParams buildParams, Function1<? super ViewGroup, ? extends LorviDorViewStates> viewFactory, LorviDorRouter router, LorviDorInteractor interactor) {
        super(buildParams, viewFactory, router, interactor, null, 16, null);
    }
}
