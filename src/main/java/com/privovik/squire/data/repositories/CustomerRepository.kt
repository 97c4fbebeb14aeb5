/*
 * Fetches and stores the signed-in customer and their payment cards. Customer reads go to the
 * injected customer cache, and each customer fetched from the API is saved back into it. Card
 * fetches likewise write to the cards cache. Payment card requests need a stored customer, so a
 * customer fetch or save must come before them.
 */
package com.privovik.squire.data.repositories

import android.app.Application
import io.reactivex.internal.operators.observable.ObservableError
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import com.privovik.entities.Customer
import com.privovik.entities.PaymentCard
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squire.data.repositories.cache.cards.CardsCache
import io.reactivex.Maybe
import io.reactivex.Observable
import app.callbacks2.CustomerCache as CurrentCustomerRepository
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybeFromCallable
import io.reactivex.internal.operators.maybe.MaybeFromSingle
import android.content.Context
import com.privovik.squire.data.network.requests.SignupRequest
import com.privovik.squire.data.network.responses.SignupResponse
import io.reactivex.Single
import javax.inject.Inject

class CustomerRepository @Inject constructor(
    val customerApi: CustomerApi,
    private val brandInfoProvider: BrandInfoProvider,
    val cardsCache: CardsCache,
    private val application: Application,
    private val currentCustomerRepository: CurrentCustomerRepository
) {

    fun getCurrentCustomer(): Customer? {
        return currentCustomerRepository.getCustomer()
    }

    fun getCustomer(customerId: String? = null): Maybe<Customer> {
        // A given id is sent as "JWT " followed by the id; with no id, null is passed instead.
        val request = customerApi.getCustomer(customerId?.let { "JWT $customerId" })
        val savingRequest = request.doOnSuccess { customer -> saveCustomer(customer) }
        // Turned into a Maybe that logs errors and then completes empty
        @Suppress("UNCHECKED_CAST")
        val maybe: Maybe<Customer> = savingRequest.toMaybe()
        val logger = timber.log.Timber
        val loggedMaybe = maybe.doOnError { error: Throwable -> logger.e(error) }
        // Callers cannot tell a failed fetch from an empty result, and only the log records the
        // error.
        return loggedMaybe.onErrorComplete()
    }

    /**
     * Loads the current customer's payment cards, merged with the cached ones when [checkCache] is set.
     */
    fun getPaymentCards(
        checkCache: Boolean): Observable<List<PaymentCard>> {
        // With no stored customer this fails at once, without calling the API.
        val customerId = getCurrentCustomer()?.id ?: return Observable.error(
            IllegalStateException("Customer info not found"))

        val remote = customerApi.getAllPaymentCards(customerId).doOnSuccess { cards ->
                    cardsCache.savePaymentCards(customerId, cards)
                }
                .toObservable()

        // With checkCache set, the cached cards and the fresh ones can both be emitted, in
        // whichever order they arrive; a null from the cache emits nothing.
        return if (checkCache) {
            Observable.merge(Maybe.fromCallable { cardsCache.getCards(customerId) }
                    .toObservable(), remote)
        } else remote
    }

    fun saveCustomer(customer: Customer) {
        currentCustomerRepository.saveCustomer(customer)
    }

    val api: CustomerApi get() = customerApi

    val context: Context get() = application

    val customerCache: CurrentCustomerRepository get() = currentCustomerRepository

    /** The signed-in customer as stored; setting a customer stores it. */
    @get:JvmName("currentCustomerOrNull")
    var currentCustomer: Customer?
        get() = getCurrentCustomer()
        set(value) {
            // Setting null is ignored, so the stored customer cannot be cleared through this
            // property.
            if (value != null) saveCustomer(value)
        }

    fun getCachedCustomer(): Customer? = getCurrentCustomer()

    /** Fetches the signed-in customer again and stores it. */
    fun refreshCustomer(): Single<Customer> = customerApi.getCustomer().doOnSuccess { saveCustomer(it) }

    /**
     * This only sends the request, and the response is not stored here.
     */
    fun signUp(firstName: String, lastName: String, email: String, phone: String, password: String): Single<SignupResponse> =
        customerApi.signUp(SignupRequest(firstName, lastName, email, phone, password))

    /** Signs up (or in) with the id token of a Google account. */
    fun signUpWithGoogle(idToken: String): Single<SignupResponse> =
        customerApi.signUpWithGoogle(mapOf("idToken" to idToken))
}
