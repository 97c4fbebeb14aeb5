/*
 * Builds a fresh view state from the feature state on each call. The loading flag, code and error
 * pass straight through, and two flags are derived.
 */
package app.promocode.mappers;

import app.promocode.mappers.PromoCodeContract;

import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeStateMapper implements Function1 {
    public static final PromoCodeStateMapper INSTANCE = new PromoCodeStateMapper();

    @Override
    public final Object invoke(Object o) {
        AddPromoCodeFeature.State state = (AddPromoCodeFeature.State) o;
        Intrinsics.checkNotNullParameter(state, "state");
        // The second argument is true once any code is typed ("A" gives true, "" gives false). The
        // third is true only when no code is applied and nothing is loading.
        return new PromoCodeContract.ViewState(
            state.isLoading,
            state.code.length() > 0,
            !state.isCodeApplied && !state.isLoading,
            state.code,
            state.error
        );
    }
}
