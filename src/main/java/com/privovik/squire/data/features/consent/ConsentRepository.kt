package com.privovik.squire.data.features.consent

import app.mappers.ConsentApi
import app.mappers.ResponseMapper
import javax.inject.Inject
import io.reactivex.Single

class ConsentRepository @Inject constructor(val api: ConsentApi) {

    fun getConsent(shopId: String, customerId: String): Single<Consent> {
        // fetchConsent takes customerId before shopId, the reverse of this method's parameter
        // order.
        return api.fetchConsent(customerId, shopId).map(ResponseMapper.consentMapper).map { it as Consent }
    }

    /** The customer's consent at the shop, as the booking flow loads it. */
    fun loadConsent(shopId: String, customerId: String): Single<Consent> = getConsent(shopId, customerId)
}
