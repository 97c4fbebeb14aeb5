/*
 * Contract for saving a location filter and reading it back once as a Single.
 */
package app.search;

import com.privovik.squire.data.repositories.cache.locations.LocationFilter;

import io.reactivex.Single;

public interface LocationFilterStore {

    void saveFilter(LocationFilter filter);

    Single<LocationFilter> observeFilter();
}
