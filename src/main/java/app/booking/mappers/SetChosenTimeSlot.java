/*
 * Applies a time-and-barber pick to a BookingOrderSelection. It stores a slot built from the
 * picked date-time in the shop's zone, and records the picked barber as a user override only when
 * it differs from the primary barber.
 */
package app.booking.mappers;

import app.clock.TimeSlotSelector;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection;
import com.privovik.squire.screens.booking_flow_v3.choose_time.BookingChooseTimeFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetChosenTimeSlot extends Lambda implements Function1 {
    public final BookingOrderSelection selection;
    public final BookingChooseTimeFlow.TimeSelection chooseTime;

    public SetChosenTimeSlot(BookingOrderSelection orderSelection, BookingChooseTimeFlow.TimeSelection selection) {
        super(1);
        this.selection = orderSelection;
        this.chooseTime = selection;
    }

    @Override
    public final Object invoke(Object obj) {
        BookingOrderSelection bookingOrderSelection = (BookingOrderSelection) obj;
        Intrinsics.checkNotNullParameter(bookingOrderSelection, "it");
        // The zone and the primary barber come from the captured selection, not the incoming one,
        // and the captured shop must be non-null. For example, with primary WithBarber(A), picking
        // barber A gives override null and picking B gives override B. A TimeSelection other than
        // BarberAndTime fails at the cast.
        return bookingOrderSelection.copy(bookingOrderSelection.getCartId(), bookingOrderSelection.getShop(), bookingOrderSelection.getPrimaryBarberInfo(), bookingOrderSelection.getServices(), TimeSlotSelector.Companion.from(((BookingChooseTimeFlow.TimeSelection.BarberAndTime) this.chooseTime).dateTime, this.selection.shop.zoneId), Intrinsics.areEqual(this.selection.primaryBarberInfo, ((BookingChooseTimeFlow.TimeSelection.BarberAndTime) this.chooseTime).barberSelectionInfo) ? null : ((BookingChooseTimeFlow.TimeSelection.BarberAndTime) this.chooseTime).barberSelectionInfo, bookingOrderSelection.getFinalBarberInfo(), bookingOrderSelection.getTipInfo(), bookingOrderSelection.getPromoCode(), bookingOrderSelection.getGiftCard());
    }
}
