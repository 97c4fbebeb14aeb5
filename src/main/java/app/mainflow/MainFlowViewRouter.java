/*
 * The flow's node, joining the view factory, the router and the interactor; construction rejects
 * null build params, router or interactor.
 */
package app.mainflow;

import android.view.ViewGroup;

import appointments.AppointmentsScreen;
import app.booking.util.BookingUtils;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import app.locations.LocationsScreen;
import com.privovik.squire.ribs.home_screen.main.main_flow.MainFlowRouter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MainFlowViewRouter extends Node<MainFlowContract2> {
    public MainFlowViewRouter(BuildParams<?> buildParams, Function1<? super ViewGroup, ? extends MainFlowContract2> function1, MainFlowRouter mainFlowRouter, MainFlowInteractor mainFlowInteractor) {
        super(buildParams, function1, mainFlowRouter, mainFlowInteractor);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(mainFlowRouter, "router");
        Intrinsics.checkNotNullParameter(mainFlowInteractor, "interactor");
    }

    /**
     * Returns true only when extractShop of this node yields neither a locations screen nor an
     * appointments screen. While either is found, the node reports that it cannot detach; any
     * other result, null included, allows detaching.
     */
    public boolean canDetach() {
        if (!(BookingUtils.extractShop(this) instanceof LocationsScreen) && !(BookingUtils.extractShop(this) instanceof AppointmentsScreen)) {
            return true;
        }

        return false;
    }
}
