/*
 * Translates location-screen actions into LocationsFeature wishes. Setting the first item logo
 * carries its position, while requesting the current location and resetting the filter map to
 * fixed wishes. Refresh, Dismiss and Clear return null, and any other action throws
 * NoWhenBranchMatchedException.
 */
package app.mapping.locations;

import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import locations.LocationsActions;

public final class LocationsActionMapper implements Function1 {
    public static final LocationsActionMapper INSTANCE = new LocationsActionMapper();

    @Override
    public Object invoke(Object o) {
        LocationsActions.Action event = (LocationsActions.Action) o;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof LocationsActions.Action.SetFirstItemLogo) {
            // The position is copied from the action into the wish unchanged.
            return new LocationsFeature.Wish.SetFirstItemLogoPosition(((LocationsActions.Action.SetFirstItemLogo)event).position);
        }

        if (event instanceof LocationsActions.Action.RequestLocation) {
            return LocationsFeature.Wish.RequestCurrentLocation.INSTANCE;
        }

        // These three actions return null, so the feature receives no wish for them from this
        // mapper.
        if ((event instanceof LocationsActions.Action.Refresh) || (event instanceof LocationsActions.Action.Dismiss) || (event instanceof LocationsActions.Action.Clear)) {
            return null;
        }

        if (event instanceof LocationsActions.Action.ResetFilter) {
            return LocationsFeature.Wish.ResetLocationFilter.INSTANCE;
        }

        // Only reached by an action type not matched above.
        throw new NoWhenBranchMatchedException();
    }
}
