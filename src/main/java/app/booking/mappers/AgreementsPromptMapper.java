/*
 * Rebuilds a booking's agreements from the consent config in a captured BookingAgreements and the
 * prompt states of a captured prompt result. Both are stored at construction. Each invoke copies
 * the given BookingInfo and swaps only its agreements.
 */
package app.booking.mappers;

import android.os.Parcelable;

import com.privovik.squire.data.features.consent.ConsentConfig;
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa;
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPromptState;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingAgreements;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AgreementsPromptMapper extends Lambda implements Function1 {
    /**
     * Supplies the consent config that the rebuilt agreements keep.
     */
    public final BookingAgreements agreements;
    /**
     * Must be a BookingDorteRa.Result.Success when invoke runs, or the cast there throws
     * ClassCastException.
     */
    public final BookingDorteRa.Result prompts;

    public AgreementsPromptMapper(BookingAgreements bookingAgreements, BookingDorteRa.Result result) {
        // Arity 1 for Kotlin's Lambda base, matching the single BookingInfo argument.
        super(1);
        this.agreements = bookingAgreements;
        this.prompts = result;
    }

    @Override
    public final Object invoke(Object obj) {
        BookingInfo bookingInfo = (BookingInfo) obj;
        Intrinsics.checkNotNullParameter(bookingInfo, "it");
        BookingAgreements bookingAgreements = this.agreements;
        List<AgreementPromptState> list = ((BookingDorteRa.Result.Success) this.prompts).states;
        Parcelable.Creator<BookingAgreements> creator = BookingAgreements.CREATOR;
        ConsentConfig consentConfig = bookingAgreements.getConfig();
        // A null config throws here, before the copy is built.
        Intrinsics.checkNotNullParameter(consentConfig, "config");
        // Only the fifth argument changes, pairing the old config with the new prompt states; the
        // other six fields come from the input.
        return bookingInfo.copy(bookingInfo.getOrderSelection(), bookingInfo.getOrderConfirmed(), bookingInfo.getPriceInformation(), bookingInfo.getCartInfoIsLoading(), new BookingAgreements(consentConfig, list), bookingInfo.getCustomerInfo(), bookingInfo.getPaymentMethod());
    }
}
