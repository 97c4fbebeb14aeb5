package com.privovik.squire.data.repositories.cache.cards

import com.privovik.entities.PaymentCard
import io.realm.Realm
import io.realm.RealmList
import javax.inject.Inject

/**
 * The payment cards last fetched for each customer, kept in Realm (CardsResponse); the newest list
 * of a customer wins.
 */
class CardsCache @Inject constructor() {

    fun getCards(customerId: String): List<PaymentCard>? =
        Realm.getDefaultInstance().use { realm ->
            realm.where(CardsResponse::class.java).equalTo("customerId", customerId).findAll().lastOrNull()
                ?.cards?.let { realm.copyFromRealm(it) }
        }

    fun savePaymentCards(customerId: String, cards: List<PaymentCard>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.insertOrUpdate(CardsResponse(customerId, RealmList<PaymentCard>().apply { addAll(cards) }))
            }
        }
    }
}
