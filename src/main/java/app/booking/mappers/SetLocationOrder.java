/*
 * Applies a chosen shop to a BookingInfo: returns a copy whose order selection takes the shop from
 * a LocationSelected event and whose agreements are cleared.
 */
package app.booking.mappers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection;
import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow;

public final class SetLocationOrder extends Lambda implements Function1 {
    /**
     * Must be a LocationSelected event when invoke runs, or the cast throws ClassCastException.
     */
    public final BookingChooseLocationFlow.Event locationSelection;

    public SetLocationOrder(BookingChooseLocationFlow.Event locationSelection) {
        super(1);
        this.locationSelection = locationSelection;
    }

    @Override
    public Object invoke(Object o) {
        BookingInfo it = (BookingInfo) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // In the nested copy the first order-selection field becomes null and the shop is set;
        // barbers, services, time, tip, promo code and gift card carry over, and top-level
        // agreements become null.
        return it.copy(it.getOrderSelection().copy(null, ((BookingChooseLocationFlow.Event.LocationSelected) this.locationSelection).shop, it.getOrderSelection().getPrimaryBarberInfo(), it.getOrderSelection().getServices(), it.getOrderSelection().getTime(), it.getOrderSelection().getUserOverriddenBarberInfo(), it.getOrderSelection().getFinalBarberInfo(), it.getOrderSelection().getTipInfo(), it.getOrderSelection().getPromoCode(), it.getOrderSelection().getGiftCard()), it.getOrderConfirmed(), it.getPriceInformation(), it.getCartInfoIsLoading(), null, it.getCustomerInfo(), it.getPaymentMethod());
    }
}
