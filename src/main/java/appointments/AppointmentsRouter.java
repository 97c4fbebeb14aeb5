/*
 * Routing node for the appointments screen that passes the build parameters, view factory and
 * interactor to the base Node, with null as the third base argument.
 */
package appointments;

import android.view.ViewGroup;

import com.badoo.ribs.core.builder.BuildParams;

import com.privovik.squire.ribs.home_screen.main.appointments.AppointmentsInteractor;

import com.badoo.ribs.core.Node;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentsRouter extends Node<AppointmentsView> {
    public AppointmentsRouter(BuildParams buildParams, Function1<? super ViewGroup, ? extends AppointmentsView> viewFactory, AppointmentsInteractor interactor) {
        super(buildParams, viewFactory, null, interactor);
        // These checks run only after the super call, so the base constructor has already received
        // both values.
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
    }
}
