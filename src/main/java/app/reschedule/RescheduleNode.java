/*
 * Node for the reschedule screen that hands the view factory, router and interactor to the RIBs
 * Node base, typed to a RescheduleViewModel view.
 */
package app.reschedule;

import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;

import android.view.ViewGroup;

import com.privovik.squire.ribs.appointment_details_flow.reschedule.RescheduleRouter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RescheduleNode extends Node<RescheduleViewModel> {
    public RescheduleNode(BuildParams buildParams, Function1<? super ViewGroup, ? extends RescheduleViewModel> function1, RescheduleRouter rescheduleRouter, RescheduleInteractor rescheduleInteractor) {
        // Kotlin default-argument call: mask 16 leaves the fifth argument at its default value.
        super(buildParams, function1, rescheduleRouter, rescheduleInteractor);
        // These null checks run after super(...) has already received the values, because Java
        // requires the superclass call first. The view factory is not checked.
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(rescheduleRouter, "router");
        Intrinsics.checkNotNullParameter(rescheduleInteractor, "interactor");
    }
}
