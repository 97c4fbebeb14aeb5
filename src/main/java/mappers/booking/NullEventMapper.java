/*
 * Maps every card input event to null without reading it, through one shared stateless instance.
 */
package mappers.booking;

import app.bookingcode.CardsEvent;

import kotlin.jvm.functions.Function1;

public final class NullEventMapper implements Function1<CardsEvent.Input, Object> {
    public static final NullEventMapper INSTANCE = new NullEventMapper();

    @Override
    public Object invoke(CardsEvent.Input event) {
        return null;
    }
}
