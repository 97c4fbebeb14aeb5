/*
 * Maps a location-filter pair emitted on an Rx stream to the effect stream that re-applies the
 * filter. The feature state and actor are captured at construction as plain Objects and cast in
 * apply. The filter copied is therefore always the one in the captured state, never a later one.
 * If either argument has the wrong type, the first apply throws ClassCastException.
 */
package ui.locationfilter;

import com.privovik.squire.data.repositories.cache.locations.LocationFilter;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature;

import io.reactivex.functions.Function;

import kotlin.Pair;

public final class LocationFilterFunction implements Function {
    public final int kind;
    public final Object state;
    public final Object parent;

    public LocationFilterFunction(Object state, Object parent, int kind) {
        this.kind = kind;
        this.state = state;
        this.parent = parent;
    }

    @Override
    public final Object apply(Object o) {
        // kind 0 serves the booking flow location chooser, any other kind the home screen locations
        switch (kind) {
            case 0:
                {
                    ChooseLocationFeature.State state = (ChooseLocationFeature.State) this.state;
                    ChooseLocationFeature.Actor parent = (ChooseLocationFeature.Actor) this.parent;
                    // The input must be a Pair; copyWithDefaults places it into a copy of the
                    // captured filter together with TRUE. SetLoading(false) is then chained onto
                    // the result through E.
                    Pair it = (Pair) o;
                    return parent.applyFilter(LocationFilter.copyWithDefaults(state.filter, null, it, Boolean.TRUE, 1))
                            .E(new ChooseLocationFeature.Effect.SetLoading(false));
                }
            default:
                {
                    LocationsFeature.State state = (LocationsFeature.State) this.state;
                    LocationsFeature.Actor parent = (LocationsFeature.Actor) this.parent;
                    Pair it = (Pair) o;
                    // The home-screen path also passes applyFilter the negation of hasLocations,
                    // which is true when the state has no locations.
                    return parent.applyFilter(LocationFilter.copyWithDefaults(state.filter, null, it, Boolean.TRUE, 1),
                                    !state.hasLocations)
                            .E(new LocationsFeature.Effect.SetLoading(false));
                }
        }
    }
}
