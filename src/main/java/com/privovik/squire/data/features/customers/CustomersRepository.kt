/*
 * Wraps the customers API so that callers get payment cards and customers instead of raw
 * responses. Each ApiResult is converted case by case, and a failure passes through with its error
 * unchanged. A successful card creation is also written to the local card DAO. Successful name,
 * email or phone updates are copied into the customer cache before conversion, but only when the
 * cached customer has the same id. The cache is therefore already written when the caller sees the
 * result.
 */
package com.privovik.squire.data.features.customers

import app.error.text.ApiResult
import app.error.text.ApiResult.Failure
import app.error.text.ApiResult.Success
import com.privovik.common.data.payment.cards.PaymentCard
import com.privovik.entities.CustomerPhoto
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.customers.api.ChangeEmailWithVerificationRequest
import com.privovik.squire.data.features.customers.api.ChangePhoneWithVerificationRequest
import com.privovik.squire.data.features.customers.api.CustomerResponse
import com.privovik.squire.data.features.customers.api.NewPaymentCardRequest
import com.privovik.squire.data.features.customers.api.UpdateCustomerRequest
import com.privovik.squire.data.features.customers.api.VerifyEmailChangeRequest
import com.privovik.squire.data.features.customers.api.VerifyPhoneChangeRequest
import app.cards.toStoredPaymentCard
import app.callbacks2.CustomerCache
import com.privovik.squire.data.features.customers.api.CustomersV3Api
import io.realm.RealmList
import java.util.Date
import javax.inject.Inject
import payment.PaymentCardDao

class CustomersRepository @Inject constructor(
    val api: CustomersV3Api,
    val paymentCardsDao: PaymentCardDao,
    val currentCustomerRepository: CustomerCache,
) {
    /**
     * Maps each returned card with toPaymentCard. Nothing is stored locally here, unlike
     * createPaymentCard.
     */
    suspend fun fetchPaymentCards(customerId: String): ApiResult<List<PaymentCard>> =
        when (val result = api.getPaymentCards(customerId)) {
            is Success -> Success(result.value.map { it.toPaymentCard() })
            is Failure -> Failure(result.error)
        }

    suspend fun createPaymentCard(
        customerId: String,
        number: String,
        expMonth: Int,
        expYear: Int,
        cvc: String,
        isDefault: Boolean,
    ): ApiResult<PaymentCard> {
        val payload = NewPaymentCardRequest(number, expMonth, expYear, cvc, isDefault)
        // The Failure is rebuilt with the same error so that the result type changes from the
        // response type to PaymentCard.
        val res = when (val response = api.createPaymentCard(customerId, payload)) {
            is Success -> Success(response.value.toPaymentCard())
            is Failure -> Failure(response.error)
        }
        // Only a successful creation is saved, as a one-element list tied to customerId. On
        // failure the DAO is not touched.
        if (res is Success) {
            paymentCardsDao.insertAll(listOf(res.value.toStoredPaymentCard(customerId)))
        }
        return res
    }

    /**
     * Copies every response field into a new entity Customer and hands it to the cache. It does
     * not suspend, and it neither reports nor returns whether the save happened.
     */
    fun updateCurrentCustomer(customerResponse: CustomerResponse) {
        val customer = com.privovik.entities.Customer().apply {
            id = customerResponse.id
            firstName = customerResponse.firstName
            lastName = customerResponse.lastName
            phone = customerResponse.phone
            email = customerResponse.email
            gender = customerResponse.gender
            emailVerified = customerResponse.emailVerified
            phoneVerified = customerResponse.phoneVerified
            val customerPhotos = customerResponse.photos.map {
                CustomerPhoto().apply {
                    // A photo without an id gets an empty id rather than null.
                    this.id = it.id ?: ""
                    this.url = it.displayUrl
                    this.thumbnail = it.thumbnailUrl
                    // A missing createdAt falls back to the time of mapping. The same response
                    // mapped twice can therefore give two different timestamps.
                    this.createdAt = it.createdAt?.toInstant()?.let { Date.from(it) } ?: Date()
                }
            }
            // RealmList takes varargs, so the mapped photos are spread from an array.
            photos = RealmList(*customerPhotos.toTypedArray())
        }
        // Only overwrite the cached customer when the ids match
        if (currentCustomerRepository.getCustomer()?.id == customer.id) {
            currentCustomerRepository.saveCustomer(customer)
        }
    }

    /**
     * Only asks for the change, and the cache is not written here. Only verifyEmailChange updates
     * it once it succeeds.
     */
    suspend fun requestEmailChangeWithVerification(customerId: String, email: String): ApiResult<Customer> {
        val payload = ChangeEmailWithVerificationRequest(email)
        return when (val result = api.requestEmailChange(customerId, payload)) {
            is Success -> Success(result.value.toCustomer())
            is Failure -> Failure(result.error)
        }
    }

    /**
     * Same as the email request: no cache write happens until verifyPhoneChange succeeds.
     */
    suspend fun requestPhoneChangeWithVerification(customerId: String, phone: String): ApiResult<Customer> {
        val payload = ChangePhoneWithVerificationRequest(phone)
        return when (val result = api.requestPhoneChange(customerId, payload)) {
            is Success -> Success(result.value.toCustomer())
            is Failure -> Failure(result.error)
        }
    }

    /**
     * The raw response is cached inside also, before let converts it, so the cache and the
     * returned Customer come from the same response.
     */
    suspend fun updateCustomerName(customerId: String, name: Name): ApiResult<Customer> =
        api.updateCustomer(customerId, UpdateCustomerRequest(name.firstName, name.lastName), "photos")
            .also {
                if (it is Success) {
                    updateCurrentCustomer(it.value)
                }
            }
            .let {
                when (it) {
                    is Success -> Success(it.value.toCustomer())
                    is Failure -> Failure(it.error)
                }
            }

    /**
     * Takes no customer id. The cache update depends on the id in the response matching the cached
     * customer.
     */
    suspend fun verifyEmailChange(email: String, code: String): ApiResult<Customer> {
        val payload = VerifyEmailChangeRequest(email, code)
        return api.verifyEmailChange(payload)
            .also { if (it is Success) updateCurrentCustomer(it.value) }
            .let {
                when (it) {
                    is Success -> Success(it.value.toCustomer())
                    is Failure -> Failure(it.error)
                }
            }
    }

    /**
     * Follows the same flow as verifyEmailChange, with the phone number and code as the payload.
     */
    suspend fun verifyPhoneChange(phone: String, code: String): ApiResult<Customer> {
        val payload = VerifyPhoneChangeRequest(phone, code)
        return api.verifyPhoneChange(payload)
            .also { if (it is Success) updateCurrentCustomer(it.value) }
            .let {
                when (it) {
                    is Success -> Success(it.value.toCustomer())
                    is Failure -> Failure(it.error)
                }
            }
    }
}
