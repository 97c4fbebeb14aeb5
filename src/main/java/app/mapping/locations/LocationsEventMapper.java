/*
 * Translates location events into LocationsFeature wishes. Refresh and Clear map to fixed wishes,
 * and FilterChanged builds a wish carrying its filter and location. Any other event throws
 * NoWhenBranchMatchedException.
 */
package app.mapping.locations;

import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import locations.LocationsEvents;

public final class LocationsEventMapper implements Function1 {
    public static final LocationsEventMapper INSTANCE = new LocationsEventMapper();

    @Override
    public Object invoke(Object o) {
        LocationsEvents.Event event = (LocationsEvents.Event) o;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof LocationsEvents.Event.Refresh) {
            return LocationsFeature.Wish.RefreshNearbyLocations.INSTANCE;
        }
        if (event instanceof LocationsEvents.Event.Clear) {
            return LocationsFeature.Wish.ClearLocations.INSTANCE;
        }
        if (event instanceof LocationsEvents.Event.FilterChanged) {
            // Both the filter and the location from the same event go into one wish, so the filter
            // update and the location refresh travel together.
            return new LocationsFeature.Wish.RefreshLocationFilterAndLocations(((LocationsEvents.Event.FilterChanged)event).filter, ((LocationsEvents.Event.FilterChanged) event).location);
        }
        // Unlike the action mapper, this one has no null case; every unmatched event fails here.
        throw new NoWhenBranchMatchedException();
    }
}
