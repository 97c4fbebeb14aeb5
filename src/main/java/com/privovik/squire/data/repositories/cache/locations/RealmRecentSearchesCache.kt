/*
 * Saves recent searches to the default Realm, converting each with the injected clock's current
 * time, and returns a Single that loads them back lazily; search results are converted to recent
 * searches and then saved the same way.
 */
package com.privovik.squire.data.repositories.cache.locations

import app.clock.Clock as RecentSearchesDao
import app.search.RecentSearchStore
import app.search.RecentSearchesLoader
import io.reactivex.internal.operators.single.SingleFromCallable
import com.privovik.squire.data.network.responses.SearchResult
import io.realm.Realm
import javax.inject.Inject
import io.reactivex.Single

class RealmRecentSearchesCache @Inject constructor(

    private val currentTimeProvider: RecentSearchesDao,
): RecentSearchStore {

    override fun saveSearch(search: RecentSearch) {
        val recentSearch = search.toRealmRecentSearch(currentTimeProvider.currentTime())
        // executeTransaction commits the insert, or cancels it if the write throws; use then
        // closes the Realm.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.insertOrUpdate(recentSearch) } }
    }

    override fun saveSearchResult(result: SearchResult) {
        saveSearch(result.toRecentSearch())
    }

    override fun observeSearches(): Single<List<RecentSearch>> {
        // The load runs on each subscription rather than here.
        @Suppress("UNCHECKED_CAST") return SingleFromCallable(RecentSearchesLoader.INSTANCE) as Single<List<RecentSearch>>
    }
}
