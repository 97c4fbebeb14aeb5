/*
 * Returns a function that replaces the agreements of a BookingInfo with new BookingAgreements
 * built from the captured consent config, copying every other field unchanged.
 */
package app.booking.mappers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.data.features.consent.ConsentConfig;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingAgreements;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo;

public final class SetConsentAgreements extends Lambda implements Function1 {
    public final ConsentConfig consentConfig;

    public SetConsentAgreements(ConsentConfig consentConfig) {
        super(1);
        this.consentConfig = consentConfig;
    }

    @Override
    public Object invoke(Object o) {
        BookingInfo it = (BookingInfo) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // Any previous agreements are discarded; the second constructor argument is always null
        // here, and a fresh BookingAgreements is created on each call.
        return it.copy(it.getOrderSelection(), it.getOrderConfirmed(), it.getPriceInformation(), it.getCartInfoIsLoading(), new BookingAgreements(this.consentConfig, null), it.getCustomerInfo(), it.getPaymentMethod());
    }
}
