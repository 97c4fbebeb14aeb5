/*
 * Fetches a consent configuration from the consent API for one shop and maps each response to a
 * ConsentConfig. getConsentConfig picks the call from what is known of the customer: a lookup by
 * id for an existing customer, a create call with contact details for a new customer, and a create
 * call with an empty request when there is no customer info. Failures keep their error unless the
 * caller asks for the fallback with both channels off.
 */
package com.privovik.squire.data.features.consent

import com.privovik.squire.data.features.consent.api.ConsentNoCustomerRequest
import com.privovik.squire.data.features.shops.Shop
import consent.api.ConsentApi as ConsentV3Api
import com.privovik.squire.data.features.consent.toConsentConfig
import app.error.text.ApiResult
import javax.inject.Inject
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo

class ConsentV3Repository @Inject constructor(val api: ConsentV3Api) {

    suspend fun getConsentConfigForCustomer(shop: Shop, customerId: String): ApiResult<ConsentConfig> {
        // A success value is mapped with toConsentConfig, and a Failure is rebuilt with the same
        // error so the result type becomes ApiResult<ConsentConfig>.
        return when (val result = api.fetchConsent(shop.id, customerId)) {
            is ApiResult.Success -> ApiResult.Success(result.value.toConsentConfig())
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    suspend fun getConsentConfigForNewCustomer(
        shop: Shop,
        firstName: String?,
        lastName: String?,
        phone: String?,
        email: String?
    ): ApiResult<ConsentConfig> {
        // Any of the four details may be null, and each goes into the request as given.
        val requestBody = ConsentNoCustomerRequest(firstName, lastName, phone, email)
        return when (val result = api.createConsent(shop.id, requestBody)) {
            is ApiResult.Success -> ApiResult.Success(result.value.toConsentConfig())
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    suspend fun getConsentConfigForAnonymousCustomer(shop: Shop): ApiResult<ConsentConfig> {
        // An empty request leaves every contact field null.
        return when (val result = api.createConsent(shop.id, ConsentNoCustomerRequest())) {
            is ApiResult.Success -> ApiResult.Success(result.value.toConsentConfig())
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    /**
     * The consent settings for a booking: the customer's own for a known customer, else the
     * shop's for the details a new customer gave (or for nobody yet). With [useDefaultOnError] a
     * failure gives the default, no consent on either channel, instead of the error.
     */
    suspend fun getConsentConfig(
        shop: Shop,
        customerInfo: CustomerInfo?,
        useDefaultOnError: Boolean
    ): ApiResult<ConsentConfig> {
        val result = when (customerInfo) {
            is CustomerInfo.ExistingCustomer -> getConsentConfigForCustomer(shop, customerInfo.customer.id)
            is CustomerInfo.NewCustomer -> with(customerInfo.contactInformation) {
                getConsentConfigForNewCustomer(shop, firstName, lastName, phone, email)
            }
            null -> getConsentConfigForAnonymousCustomer(shop)
        }
        // Only a Failure is replaced, and a Success passes through unchanged even when
        // useDefaultOnError is true.
        return if (result is ApiResult.Failure && useDefaultOnError) {
            ApiResult.Success(ConsentConfig(consentPhone = false, consentEmail = false))
        } else {
            result
        }
    }
}
