package app.search;

import com.privovik.squire.data.network.responses.SearchResult;
import com.privovik.squire.data.repositories.cache.locations.RecentSearch;

import java.util.List;

import nu.p_2;

/**
 * Saves recent searches and search results, and exposes the list of searches for observation.
 */
public interface RecentSearchStore {

    void saveSearch(RecentSearch search);
    void saveSearchResult(SearchResult result);

    p_2<List<RecentSearch>> observeSearches();
}
