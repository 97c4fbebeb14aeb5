package com.privovik.squire.data.repositories.cache.locations

import app.navigation.factories.MultiActionHandler
import app.search.LocationFilterLoader
import app.search.LocationFilterStore
import bv.g_2
import io.realm.Realm
import javax.inject.Inject
import nu.p_2

class RealmLocationFilterCache @Inject constructor(
): LocationFilterStore {

    override fun saveFilter(filter: LocationFilter) {
        // use closes this Realm instance when the block returns, even if it throws.
        Realm.getDefaultInstance().use {
            it.N(MultiActionHandler(filter, 3))
        }
    }

    override fun observeFilter(): p_2<LocationFilter?> {
        return g_2(LocationFilterLoader)
    }

}
