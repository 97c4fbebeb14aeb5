package app.booking.payment;

import android.view.ViewGroup;

import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;

import com.privovik.squire.ribs.booking_flow.payment_information.PaymentInformationBuilder;
import com.privovik.squire.ribs.booking_flow.payment_information.PaymentInformationRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the view factory, router and interactor to Node. The null checks run after super,
 * and viewFactory is not checked at all.
 */
public final class PaymentInformationRibBuilder extends Node<Screen> {
    public PaymentInformationRibBuilder(BuildParams<PaymentInformationBuilder.Params> buildParams, Function1<? super ViewGroup, ? extends Screen> viewFactory, PaymentInformationRouter router, PaymentInformationInteractor interactor) {
        super(buildParams, viewFactory, router, interactor, null, 16, null);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
    }
}
