/*
 * Node for the appointment lookup screen that hands the build params, view factory, router and
 * interactor to the RIBs Node base constructor. The null checks run only after the base
 * constructor, and the view factory is not checked.
 */
package app.valrinix;

import android.view.ViewGroup;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.Node;
import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.ValriNixRouter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValriNixNode extends Node<VerificationCodeContract> {
    public ValriNixNode(BuildParams buildParams, Function1<? super ViewGroup, ? extends VerificationCodeContract> viewFactory, ValriNixRouter router, ValriNixInteractor interactor) {
        super(buildParams, viewFactory, router, interactor, null, 16, null);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
    }
}
