package app.booking.mapping;

import app.booking.ChooseLocationModel;
import app.booking.input.BookingInputs;

import fw.l_2;

import gw.j_2;

/**
 * Passes every view Action through unchanged, wrapped as WrappedViewEvent, so none is filtered out
 * here.
 */
public final class BookingInputActionMapper implements l_2 {
    public static final BookingInputActionMapper INSTANCE = new BookingInputActionMapper();

    @Override
    public Object invoke(Object o) {
        ChooseLocationModel.Action event = (ChooseLocationModel.Action) o;
        j_2.e(event, "event");
        return new BookingInputs.BookingActionInput.WrappedViewEvent(event);
    }
}
