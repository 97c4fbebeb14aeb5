/*
 * Turns cards feature events into feature wishes. Selected and Updated carry their value into
 * Select and Update, Dismissed becomes the shared Dismiss wish, and AddCardClicked yields null, so
 * it produces no wish.
 */
package mappers.cards;

import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature;

import app.cards.CardsFeatureEvents;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class CardsEventToNewsMapper implements Function1<CardsFeatureEvents.Event, CardsFeature.Wish> {
    public static final CardsEventToNewsMapper INSTANCE = new CardsEventToNewsMapper();

    @Override
    public CardsFeature.Wish invoke(CardsFeatureEvents.Event event) {
        CardsFeature.Wish wish;
        if (event instanceof CardsFeatureEvents.Event.Selected) {
            wish = new CardsFeature.Wish.Select(((CardsFeatureEvents.Event.Selected) event).value);
        } else if (event instanceof CardsFeatureEvents.Event.Updated) {
            wish = new CardsFeature.Wish.Update(((CardsFeatureEvents.Event.Updated) event).value);
        } else if (event instanceof CardsFeatureEvents.Event.AddCardClicked) {
            wish = null;
        } else {
            // Any event subtype not listed above throws NoWhenBranchMatchedException, so adding a
            // subtype requires a new branch here.
            if (!(event instanceof CardsFeatureEvents.Event.Dismissed)) {
                throw new NoWhenBranchMatchedException();
            }
            wish = CardsFeature.Wish.Dismiss.INSTANCE;
        }
        return wish;
    }
}
