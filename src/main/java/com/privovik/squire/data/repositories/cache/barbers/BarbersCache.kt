package com.privovik.squire.data.repositories.cache.barbers

import com.privovik.entities.Professional
import io.realm.Realm
import io.realm.RealmList
import javax.inject.Inject

/**
 * The barbers last fetched for each shop, kept in Realm (BarbersResponse); the newest list of a shop
 * wins.
 */
class BarbersCache @Inject constructor() {

    fun getBarbersForShop(shopId: String): List<Professional>? =
        Realm.getDefaultInstance().use { realm ->
            realm.where(BarbersResponse::class.java).equalTo("shopId", shopId).findAll().lastOrNull()
                ?.barbers?.let { realm.copyFromRealm(it) }
        }

    fun setBarbersForShop(shopId: String, barbers: List<Professional>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.insertOrUpdate(BarbersResponse(shopId, RealmList<Professional>().apply { addAll(barbers) }))
            }
        }
    }
}
