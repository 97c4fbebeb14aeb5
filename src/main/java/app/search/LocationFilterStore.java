package app.search;

import com.privovik.squire.data.repositories.cache.locations.LocationFilter;

import nu.p_2;

/**
 * Persists the location filter and exposes the stored filter for observation.
 */
public interface LocationFilterStore {

    void saveFilter(LocationFilter filter);

    p_2<LocationFilter> observeFilter();
}
