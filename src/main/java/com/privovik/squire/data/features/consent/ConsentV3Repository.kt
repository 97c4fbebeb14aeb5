package com.privovik.squire.data.features.consent

import com.privovik.squire.data.features.consent.api.ConsentNoCustomerRequest
import com.privovik.squire.data.features.shops.Shop
import consent.api.ConsentApi as ConsentV3Api
import com.privovik.squire.data.features.consent.toConsentConfig
import app.error.text.ApiResult
import javax.inject.Inject

class ConsentV3Repository @Inject constructor(private val api: ConsentV3Api) {

    /**
     * Only a success is mapped to ConsentConfig. A failure passes through with the same error.
     */
    suspend fun getConsentConfigForCustomer(shop: Shop, customerId: String): ApiResult<ConsentConfig> {
        return when (val result = api.fetchConsent(shop.id, customerId)) {
            is ApiResult.Success -> ApiResult.Success(result.value.toConsentConfig())
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    /**
     * Sends only the details the caller has. Any null argument stays null in the request body.
     */
    suspend fun getConsentConfigForNewCustomer(
        shop: Shop,
        firstName: String?,
        lastName: String?,
        phone: String?,
        email: String?
    ): ApiResult<ConsentConfig> {
        val requestBody = ConsentNoCustomerRequest(firstName, lastName, phone, email)
        return when (val result = api.createConsent(shop.id, requestBody)) {
            is ApiResult.Success -> ApiResult.Success(result.value.toConsentConfig())
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    /**
     * Same create call as a new customer, but with every field left null.
     */
    suspend fun getConsentConfigForAnonymousCustomer(shop: Shop): ApiResult<ConsentConfig> {
        return when (val result = api.createConsent(shop.id, ConsentNoCustomerRequest())) {
            is ApiResult.Success -> ApiResult.Success(result.value.toConsentConfig())
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }
}
