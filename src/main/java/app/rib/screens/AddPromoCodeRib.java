/*
 * Node for the promo code screen: its constructor hands the build params, view factory, router and
 * interactor to Node, then passes null, 16 and null as they stand for Node's remaining constructor
 * parameters.
 */
package app.rib.screens;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AddPromoCodeRouter;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation;

import kotlin.jvm.functions.Function1;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;

public final class AddPromoCodeRib extends Node<PromoCodeView> {
    public AddPromoCodeRib(
            @NonNull BuildParams<AppointmentForValidation> buildParams,
            Function1<? super ViewGroup, ? extends PromoCodeView> viewFactory,
            @NonNull AddPromoCodeRouter router,
            @NonNull AddPromoCodeInteractor interactor) {
        super(buildParams, viewFactory, router, interactor, null, 16, null);
    }
}
