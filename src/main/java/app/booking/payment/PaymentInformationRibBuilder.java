package app.booking.payment;

import android.view.ViewGroup;

import app.rib.base.RouterBase;
import app.rib.builder.BuildParams;

import com.privovik.squire.ribs.booking_flow.payment_information.PaymentInformationBuilder;
import com.privovik.squire.ribs.booking_flow.payment_information.PaymentInformationRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the view factory, router and interactor to RouterBase. The null checks run after super,
 * and viewFactory is not checked at all.
 */
public final class PaymentInformationRibBuilder extends RouterBase<Screen> {
    public PaymentInformationRibBuilder(BuildParams<PaymentInformationBuilder.Params> buildParams, Function1<? super ViewGroup, ? extends Screen> viewFactory, PaymentInformationRouter router, PaymentInformationInteractor interactor) {
        super(buildParams, viewFactory, router, interactor, null, 16, null);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
    }
}
