/*
 * Wraps every cards feature event, unchanged, in a RunWorker action, so each event passed in
 * yields exactly one worker-run action.
 */
package mappers.cards;

import app.cards.CardsFeatureEvents;
import app.cards.actions.CardsActions;

import kotlin.jvm.functions.Function1;

public final class CardsEventToActionMapper implements Function1<CardsFeatureEvents.Event, CardsActions.Action.RunWorker> {
    public static final CardsEventToActionMapper INSTANCE = new CardsEventToActionMapper();

    @Override
    public CardsActions.Action.RunWorker invoke(CardsFeatureEvents.Event event) {
        return new CardsActions.Action.RunWorker(event);
    }
}
