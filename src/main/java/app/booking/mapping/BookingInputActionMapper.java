/*
 * Wraps each choose-location action, unchanged, in an EventSink view event. A null action is
 * rejected by the Kotlin null check before wrapping, so the result is never null.
 */
package app.booking.mapping;

import app.booking.ChooseLocationModel;
import ui.events.EventSink;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BookingInputActionMapper implements Function1 {
    public static final BookingInputActionMapper INSTANCE = new BookingInputActionMapper();

    @Override
    public Object invoke(Object o) {
        ChooseLocationModel.Action event = (ChooseLocationModel.Action) o;
        Intrinsics.checkNotNullParameter(event, "event");
        return new EventSink.Event.ViewEvent(event);
    }
}
