package app.search;

import com.privovik.squire.data.network.responses.SearchResult;
import com.privovik.squire.data.repositories.cache.locations.RecentSearch;

import java.util.List;

import io.reactivex.Single;

/**
 * Saves recent searches and search results, and exposes the list of searches for observation.
 */
public interface RecentSearchStore {

    void saveSearch(RecentSearch search);
    void saveSearchResult(SearchResult result);

    Single<List<RecentSearch>> observeSearches();

    /** Saves a search that was chosen again, so it is stamped anew and leads the recent searches. */
    default void refresh(RecentSearch search) {
        saveSearch(search);
    }

    /** Saves a chosen search result as a recent search, stamped now. */
    default void refresh(SearchResult result) {
        saveSearchResult(result);
    }
}
