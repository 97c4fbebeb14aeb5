/*
 * Saves the location filter in a transaction on the default Realm, and returns a Single that loads
 * it back lazily.
 */
package com.privovik.squire.data.repositories.cache.locations

import app.navigation.factories.MultiActionHandler
import app.search.LocationFilterLoader
import app.search.LocationFilterStore
import io.reactivex.internal.operators.single.SingleFromCallable
import io.realm.Realm
import javax.inject.Inject
import io.reactivex.Single

class RealmLocationFilterCache @Inject constructor(
): LocationFilterStore {

    override fun saveFilter(filter: LocationFilter) {
        // use closes the Realm instance after the transaction, even when the write throws.
        Realm.getDefaultInstance().use {
            it.executeTransaction(MultiActionHandler(filter, 3))
        }
    }

    override fun observeFilter(): Single<LocationFilter?> {
        // The load runs on each subscription, not when this method is called.
        @Suppress("UNCHECKED_CAST") return SingleFromCallable(LocationFilterLoader.INSTANCE) as Single<LocationFilter?>
    }

}
