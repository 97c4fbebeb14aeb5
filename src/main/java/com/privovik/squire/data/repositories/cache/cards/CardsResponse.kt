/*
 * Realm-persisted record that pairs a customer id with its cached list of payment cards.
 */
package com.privovik.squire.data.repositories.cache.cards

import com.privovik.entities.PaymentCard
import io.realm.RealmList
import io.realm.RealmObject

open class CardsResponse(

    var customerId: String = "",
    var cards: RealmList<PaymentCard>? = null
) : RealmObject()
