/*
 * Loads the stored location filter from the default Realm as a Callable. The first
 * RealmLocationFilter found is copied out of Realm and mapped to a LocationFilter. When none is
 * stored, a new LocationFilter is returned instead, so call never returns null. The realm is
 * closed on both the success path and the failure path.
 */
package app.search;

import com.privovik.entities.Location;
import com.privovik.squire.data.repositories.cache.locations.LocationFilter;
import com.privovik.squire.data.repositories.cache.locations.RealmLocationFilter;
import com.privovik.squire.data.repositories.cache.locations.RealmRecentSearch;
import com.privovik.squire.data.repositories.cache.locations.RecentSearch;
import com.privovik.squire.data.repositories.cache.locations.RecentSearchMappers;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmQuery;
import io.realm.RealmModel;
import io.realm.Realm;

import java.util.concurrent.Callable;

import kotlin.Pair;

public final class LocationFilterLoader implements Callable {

    public static final LocationFilterLoader INSTANCE = new LocationFilterLoader();

    @Override
    public final Object call() {
        // Each getDefaultInstance must be matched by one close; each path below closes it exactly
        // once.
        Realm realm = Realm.getDefaultInstance();
        LocationFilter filter;

        // Reads the stored filter and always closes the realm afterwards.
        try {
            // findFirst returns null when nothing is stored, and any row after the first is
            // ignored.
            RealmLocationFilter realmFilter = (RealmLocationFilter)
                new RealmQuery<>(realm, RealmLocationFilter.class).findFirst();

            LocationFilter storedFilter;
            if (realmFilter == null) {
                storedFilter = null;
            } else {
                // copyFromRealm gives an unmanaged copy that stays readable after the realm is
                // closed at the end of call.
                RealmModel copy = realm.copyFromRealm(realmFilter);
                storedFilter = map((RealmLocationFilter) copy);
            }

            filter = storedFilter == null
                ? new LocationFilter() : storedFilter;
        } catch (Throwable e) {
            // Closes the realm, then rethrows the original error; the success path closes only
            // after the filter has been fully built.
            try {
                throw e;
            } finally {
                realm.close();
            }
        }
        realm.close();
        return filter;
    }

    private LocationFilter map(RealmLocationFilter realmSearch) {
        RealmRecentSearch recentSearch = realmSearch.getRecentSearch();
        // The recent search is optional, and null stays null.
        RecentSearch search = recentSearch == null ? null : RecentSearchMappers.toRecentSearch(recentSearch);

        Location location = realmSearch.getLocation();
        Pair coordinates;
        if (location == null) {
            coordinates = null;
        } else {
            Double latitude = location.getLatitude();
            // These checks throw if a stored location lacks a latitude or a longitude; for
            // example, 52.5 and 13.4 become Pair(52.5, 13.4).
            Intrinsics.checkNotNull(latitude);
            Double longitude = location.getLongitude();
            Intrinsics.checkNotNull(longitude);
            coordinates = new Pair<>(latitude, longitude);
        }

        // hasLocation is true exactly when coordinates is non-null.
        Boolean hasLocation = realmSearch.getLocation() != null;

        return new LocationFilter(
            search,
            coordinates,
            hasLocation
        );
    }
}
