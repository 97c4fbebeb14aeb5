/*
 * Translates the feature's one-off news into outputs of the promo-code screen for its parent.
 * Dismissed maps to the Dismissed singleton, Shown carries its value across, and Validated carries
 * both the code and its validation result.
 */
package app.promocode.mappers;

import app.rib.screens.AddPromoCodeOutput;

import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class PromoCodeNewsMapper implements Function1<AddPromoCodeFeature.News, AddPromoCodeOutput> {
    public static final PromoCodeNewsMapper INSTANCE = new PromoCodeNewsMapper();

    @Override
    public final AddPromoCodeOutput invoke(AddPromoCodeFeature.News news) {
        Intrinsics.checkNotNullParameter(news, "news");

        if (news instanceof AddPromoCodeFeature.News.Dismissed) {
            return AddPromoCodeOutput.Dismissed.INSTANCE;
        } else if (news instanceof AddPromoCodeFeature.News.Shown) {
            return new AddPromoCodeOutput.Shown(((AddPromoCodeFeature.News.Shown) news).value);
        } else if (news instanceof AddPromoCodeFeature.News.Validated) {
            // Both fields are read from the same news object, so the output always pairs a code
            // with the result reported for it.
            return new AddPromoCodeOutput.Validated(
                    ((AddPromoCodeFeature.News.Validated) news).code,
                    ((AddPromoCodeFeature.News.Validated) news).result
                );
        } else {
            // Any News subtype without a branch throws instead of being dropped silently.
            throw new NoWhenBranchMatchedException();
        }
    }


}
