/*
 * Reduces cards feature news to event-holder news. Completed maps to the shared None instance,
 * Failed maps to null, and any other subtype throws NoWhenBranchMatchedException.
 */
package mappers.cards;

import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature;

import app.cards.CardsEventHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class CardsNewsMapper implements Function1<CardsFeature.News, CardsEventHolder.News> {
    public static final CardsNewsMapper INSTANCE = new CardsNewsMapper();

    @Override
    public CardsEventHolder.News invoke(CardsFeature.News news) {
        // Typed as None because that is the only non-null result either branch can produce.
        CardsEventHolder.News.None output;
        if (news instanceof CardsFeature.News.Completed) {
            output = CardsEventHolder.News.None.INSTANCE;
        } else {
            if (!(news instanceof CardsFeature.News.Failed)) {
                throw new NoWhenBranchMatchedException();
            }
            output = null;
        }
        return output;
    }
}
