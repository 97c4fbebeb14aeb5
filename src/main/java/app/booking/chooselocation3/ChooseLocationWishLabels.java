/*
 * Singleton presenter that maps each choose-location wish to a fixed snake_case title such as
 * close_map and always returns a null message.
 */
package app.booking.chooselocation3;

import app.notify.MessagePresenter;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseLocationWishLabels extends MessagePresenter {
    public static final ChooseLocationWishLabels INSTANCE = new ChooseLocationWishLabels();

    @Override
    public String getTitle(Object o) {
        ChooseLocationFeature.Wish wish = (ChooseLocationFeature.Wish) o;
        Intrinsics.checkNotNullParameter(wish, "wish");
        // Checks run in the order Close, CloseMap, OpenMap, GetDirections, SelectShop,
        // ToggleNearby, ToggleSearch; any other wish subtype gets a null title, so a new wish
        // needs a branch here to be named.
        return wish instanceof ChooseLocationFeature.Wish.Close ? "close" : wish instanceof ChooseLocationFeature.Wish.CloseMap ? "close_map" : wish instanceof ChooseLocationFeature.Wish.OpenMap ? "open_map" : wish instanceof ChooseLocationFeature.Wish.GetDirections ? "get_directions" : wish instanceof ChooseLocationFeature.Wish.SelectShop ? "select_shop" : wish instanceof ChooseLocationFeature.Wish.ToggleNearby ? "toggle_nearby" : wish instanceof ChooseLocationFeature.Wish.ToggleSearch ? "toggle_search" : null;
    }

    @Override
    public String getMessage(Object o) {
        Intrinsics.checkNotNullParameter((ChooseLocationFeature.Wish) o, "wish");
        // The wish is null-checked even though nothing is read from it, so a null argument still
        // throws.
        return null;
    }
}
