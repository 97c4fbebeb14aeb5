/*
 * Maps every event-holder event to null without reading it, using one shared stateless instance.
 */
package mappers.cards;

import app.cards.CardsEventHolder;

import kotlin.jvm.functions.Function1;

public final class CardsNullEventMapper implements Function1<CardsEventHolder.Event, Object> {
    public static final CardsNullEventMapper INSTANCE = new CardsNullEventMapper();

    @Override
    public Object invoke(CardsEventHolder.Event event) {
        return null;
    }
}
