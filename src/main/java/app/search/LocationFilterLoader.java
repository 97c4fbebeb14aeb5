package app.search;

import com.privovik.entities.Location;
import com.privovik.squire.data.repositories.cache.locations.LocationFilter;
import com.privovik.squire.data.repositories.cache.locations.RealmLocationFilter;
import com.privovik.squire.data.repositories.cache.locations.RealmRecentSearch;
import com.privovik.squire.data.repositories.cache.locations.RecentSearch;
import com.google.gson.internal.i_2;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmQuery;
import io.realm.f0_2;
import io.realm.y_2;

import java.util.concurrent.Callable;

import stdlib.core.k_2;

/**
 * Loads the single stored location filter. It never returns null: when nothing is stored, a new
 * empty LocationFilter is returned instead.
 */
public final class LocationFilterLoader implements Callable {

    public static final LocationFilterLoader INSTANCE = new LocationFilterLoader();

    @Override
    public final Object call() {
        y_2 realm = y_2.P();
        LocationFilter filter;

        // Reads the stored filter and always closes the realm afterwards.
        try {
            realm.d();

            RealmLocationFilter realmFilter = (RealmLocationFilter)
                new RealmQuery<>(realm, RealmLocationFilter.class).c();

            LocationFilter storedFilter;
            if (realmFilter == null) {
                storedFilter = null;
            } else {
                // Mapping works on the object returned by realm.A, not on the query result itself.
                f0_2 copy = realm.A(realmFilter);
                storedFilter = map((RealmLocationFilter) copy);
            }

            filter = storedFilter == null
                ? new LocationFilter(null, null, null, 7, null) : storedFilter;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                h4.a_2.d(realm, e);
            }
        }
        // Reached only when the try block completed, so the realm is passed here with a null
        // error.
        h4.a_2.d(realm, null);
        return filter;
    }

    private LocationFilter map(RealmLocationFilter realmSearch) {
        RealmRecentSearch recentSearch = realmSearch.getRecentSearch();
        RecentSearch search = recentSearch == null ? null : i_2.m(recentSearch);

        Location location = realmSearch.getLocation();
        k_2 coordinates;
        // A stored location becomes a latitude/longitude pair. Without one, coordinates stays
        // null.
        if (location == null) {
            coordinates = null;
        } else {
            Double latitude = location.getLatitude();
            Intrinsics.checkNotNull(latitude);
            Double longitude = location.getLongitude();
            Intrinsics.checkNotNull(longitude);
            coordinates = new k_2<>(latitude, longitude);
        }

        // True whenever coordinates were built from a stored location.
        Boolean hasLocation = realmSearch.getLocation() != null;

        return new LocationFilter(
            search,
            coordinates,
            hasLocation
        );
    }
}
