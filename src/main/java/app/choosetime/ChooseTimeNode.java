/*
 * A ribs node for the choose-time screen that joins the AppointmentContract view factory, router
 * and interactor built by the builder.
 */
package app.choosetime;

import android.view.ViewGroup;

import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTimeRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;

public final class ChooseTimeNode extends Node<AppointmentContract> {
    public ChooseTimeNode(BuildParams<ChooseTimeContract.Mode> buildParams, Function1<? super ViewGroup, ? extends AppointmentContract> function1, ChooseTimeRouter chooseTimeRouter, ChooseTimeInteractor chooseTimeInteractor) {
        // No reference to the interactor is kept here, and the null checks below run only after
        // super has already received the arguments.
        super(buildParams, function1, chooseTimeRouter, chooseTimeInteractor, null, 16, null);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(chooseTimeRouter, "router");
        Intrinsics.checkNotNullParameter(chooseTimeInteractor, "interactor");
    }
}
