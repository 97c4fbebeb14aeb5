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
}
