/*
 * Handles a failed location load. When the filter holds a search term, it retries through
 * loadLocations with a copied filter. Otherwise it emits one LoadFailed effect carrying the error.
 * The filter, actor and refresh flag are captured at construction, and apply uses them for one
 * error at a time.
 */
package app.locations;

import io.reactivex.internal.operators.observable.ObservableJust;

import com.privovik.squire.data.repositories.cache.locations.LocationFilter;
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature;

public final class LocationLoadErrorHandler implements ru.f_2 {
    public final LocationFilter locationFilter;
    public final LocationsFeature.LocationsActor locationsFeature;
    public final boolean refresh;

    public LocationLoadErrorHandler(LocationFilter locationFilter, LocationsFeature.LocationsActor locationsFeature, boolean refresh) {
        this.locationFilter = locationFilter;
        this.locationsFeature = locationsFeature;
        this.refresh = refresh;
    }

    @Override
    public final Object apply(Object obj) {
        LocationFilter locationFilter = this.locationFilter;
        LocationsFeature.LocationsActor locationsFeature = this.locationsFeature;
        boolean refresh = this.refresh;
        Throwable error = (Throwable) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationFilter, "$locationFilter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationsFeature, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        if (locationFilter.getSearch() != null) {
            // The retry uses a copy of the filter made through copy$default, and it passes the
            // refresh flag inverted: a true refresh becomes false for the retry.
            return locationsFeature.loadLocations(LocationFilter.copy$default(locationFilter, null, null, null, 6), !refresh);
        }
        // A filter whose getSearch() is null goes straight to this single LoadFailed effect.
        return new ObservableJust<>(new LocationsFeature.Effect.LoadFailed(error));
    }
}
