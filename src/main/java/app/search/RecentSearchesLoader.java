/*
 * Builds the recent-search list from the default Realm as a Callable. It queries all
 * RealmRecentSearch rows, copies each one out of Realm, and maps each copy to a RecentSearch. With
 * no stored searches it returns an empty list.
 */
package app.search;

import com.privovik.squire.data.repositories.cache.locations.RealmRecentSearch;
import com.privovik.squire.data.repositories.cache.locations.RecentSearchMappers;

import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;


/**
 * Loads every stored recent search as a RecentSearch, ordered by timestamp with the largest first.
 */
public final class RecentSearchesLoader implements Callable {

    public static final RecentSearchesLoader INSTANCE =
        new RecentSearchesLoader();

    @Override
    public final Object call() {
        Realm realm = Realm.getDefaultInstance();
        ArrayList searches;

        // Reads the recent searches, newest first, and always closes the realm afterwards.
        try {
            RealmQuery realmSearches =
                new RealmQuery<>(realm, RealmRecentSearch.class);

            // Realm resolves the sort field by the name "timestamp", so the field on
            // RealmRecentSearch must keep that spelling.
            realmSearches.sort("timestamp", Sort.DESCENDING);

            RealmResults results = realmSearches.findAll();
            // Each managed row is copied while the realm is still open, because managed objects
            // cannot be read after close.
            ArrayList copies = new ArrayList<>(results.size());
            Iterator iterator = results.iterator();
            while (true) {
                Iterator resultsIterator = iterator;
                if (!resultsIterator.hasNext()) {
                    break;
                }
                copies.add((RealmRecentSearch) realm.copyFromRealm((RealmRecentSearch) resultsIterator.next()));
            }

            // The mapping pass keeps the copies' order, so the newest search stays first.
            searches = new ArrayList<>(copies.size());
            for (RealmRecentSearch search : (ArrayList<RealmRecentSearch>) copies) {
                searches.add(RecentSearchMappers.toRecentSearch(search));
            }
        } catch (Throwable e) {
            // Closes the realm, then rethrows the original error.
            try {
                throw e;
            } finally {
                realm.close();
            }
        }
        realm.close();
        return searches;
    }
}
