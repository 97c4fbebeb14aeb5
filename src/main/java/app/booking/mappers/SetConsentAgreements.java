package app.booking.mappers;

import com.privovik.squire.data.features.consent.ConsentConfig;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingAgreements;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo;

public final class SetConsentAgreements extends gw.l_2 implements fw.l_2 {
    public final ConsentConfig consentConfig;

    public SetConsentAgreements(ConsentConfig consentConfig) {
        super(1);
        this.consentConfig = consentConfig;
    }

    @Override
    public Object invoke(Object o) {
        BookingInfo it = (BookingInfo) o;
        gw.j_2.e(it, "it");
        // Mask 111 (binary 1101111) replaces only the fifth field. Any earlier agreements are
        // dropped for a fresh object built from consentConfig.
        return BookingInfo.copy$default(it, null, false, null, false, new BookingAgreements(this.consentConfig, null), null, null, 111);
    }
}
