/*
 * Checks that RealmRecentSearchesCache returns saved searches newest first, using the default
 * Realm and a clock the test sets. The cache reads the time through a lambda over now[0], so each
 * save is stamped with whatever the array holds at that moment.
 */
package com.privovik.squire.data.repositories.cache.locations;

import static org.junit.Assert.assertEquals;

import com.privovik.squire.data.network.responses.SearchResult;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RealmRecentSearchesCacheTest {

    /** The location search lists the customer's recent searches, the latest first. */
    @Test
    public void recentSearchesComeBackNewestFirst() {
        Realm.init(RuntimeEnvironment.getApplication());
        try (Realm realm = Realm.getDefaultInstance()) {
            // Clears entries left in the shared default Realm, so exactly two searches come back.
            realm.executeTransaction(Realm::deleteAll);
        }
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // read a time the test changes.
        long[] now = {1_000L};
        RealmRecentSearchesCache cache = new RealmRecentSearchesCache(() -> now[0]);

        cache.saveSearch(new RecentSearch("shop-1", "shop-1", "Main Street Shop", SearchResult.Type.SHOP));
        // The second save is stamped 2000, later than 1000, so it must be listed first.
        now[0] = 2_000L;
        cache.saveSearch(new RecentSearch("barber-7", "shop-2", "Ann Lee", SearchResult.Type.BARBER));

        List<RecentSearch> searches = cache.observeSearches().blockingGet();
        assertEquals(2, searches.size());
        assertEquals("Ann Lee", searches.get(0).getSearchText());
        assertEquals(SearchResult.Type.BARBER, searches.get(0).getType());
        assertEquals("Main Street Shop", searches.get(1).getSearchText());
    }
}
