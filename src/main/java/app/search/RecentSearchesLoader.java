package app.search;

import com.privovik.squire.data.repositories.cache.locations.RealmRecentSearch;
import com.google.gson.internal.i_2;

import io.realm.RealmQuery;
import io.realm.internal.OsResults;
import io.realm.n0_2;
import io.realm.w_2;
import io.realm.y_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import vv.u_2;

/**
 * Loads every stored recent search as a RecentSearch, ordered by addedAtTs with the largest first.
 */
public final class RecentSearchesLoader implements Callable {

    public static final RecentSearchesLoader INSTANCE =
        new RecentSearchesLoader();

    @Override
    public final Object call() {
        y_2 realm = y_2.P();
        ArrayList searches;

        // Reads the recent searches, newest first, and always closes the realm afterwards.
        try {
            realm.d();

            RealmQuery realmSearches =
                new RealmQuery<>(realm, RealmRecentSearch.class);

            realmSearches.d("addedAtTs", n0_2.DESCENDING);

            w_2 results = realmSearches.b();
            // This value only sets the initial capacity, and the list still grows as needed.
            ArrayList copies = new ArrayList<>(u_2.l(results, 10));
            Iterator iterator = results.iterator();
            while (true) {
                OsResults.a_2 resultsIterator = (OsResults.a_2) iterator;
                if (!resultsIterator.hasNext()) {
                    break;
                }
                // There are two passes, both keeping query order. The first collects each result
                // through realm.A, and the second maps those copies to RecentSearch.
                copies.add((RealmRecentSearch) realm.A((RealmRecentSearch) resultsIterator.next()));
            }

            searches = new ArrayList<>(u_2.l(copies, 10));
            for (RealmRecentSearch search : (ArrayList<RealmRecentSearch>) copies) {
                searches.add(i_2.m(search));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                h4.a_2.d(realm, e);
            }
        }
        h4.a_2.d(realm, null);
        return searches;
    }
}
