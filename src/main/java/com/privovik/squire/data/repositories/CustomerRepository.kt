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
import repositories.CurrentCustomerRepository
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybeFromCallable
import io.reactivex.internal.operators.maybe.MaybeFromSingle
import javax.inject.Inject

class CustomerRepository @Inject constructor(
    private val customerApi: CustomerApi,
    private val brandInfoProvider: BrandInfoProvider,
    private val cardsCache: CardsCache,
    private val application: Application,
    private val currentCustomerRepository: CurrentCustomerRepository
) {

    fun getCurrentCustomer(): Customer? {
        return currentCustomerRepository.getCustomer()
    }

    fun getCustomer(customerId: String? = null): Maybe<Customer> {
        // A given id is sent with a "JWT " prefix; a null id is passed through as null.
        val request = customerApi.getCustomer(customerId?.let { "JWT $customerId" })
        // Every fetched customer becomes the saved current customer.
        val savingRequest = SingleDoOnSuccess(request) { customer -> saveCustomer(customer) }
        // Turned into a Maybe that logs errors and then completes empty
        @Suppress("UNCHECKED_CAST")
        val maybe: Maybe<Customer> = if ((savingRequest as Any) is uu.a_2<*>) {
            ((savingRequest as Any) as uu.a_2<*>).a() as Maybe<Customer>
        } else {
            MaybeFromSingle(savingRequest)
        }
        val logger = f50.a_2.a
        // Only the error hook logs; the other hooks are passed through unchanged.
        val loggedMaybe = yu.g_2(maybe, Functions.d, Functions.d, { error: Throwable -> logger.e(error) }, Functions.c, Functions.c, Functions.c)
        return yu.f_2(loggedMaybe, Functions.f)
    }

    /**
     * Loads the current customer's payment cards, merged with the cached ones when [checkCache] is set.
     */
    fun getPaymentCards(
        checkCache: Boolean): Observable<List<PaymentCard>> {
        // Without a current customer id, the stream fails before any network call.
        val customerId = getCurrentCustomer()?.id ?: return ObservableError(Functions.g_2(
            IllegalStateException("Customer info not found")))

        // Remote cards are cached under the current customer's id.
        val remote = SingleDoOnSuccess(customerApi.getAllPaymentCards(customerId)) { cards ->
                    cardsCache.savePaymentCards(customerId, cards)
                }
                .l()

        return if (checkCache) {
            // Cached cards come first, then the remote list.
            Observable.merge(MaybeFromCallable { cardsCache.getCards(customerId) }
                    .f(), remote)
        } else remote
    }

    fun saveCustomer(customer: Customer) {
        currentCustomerRepository.saveCustomer(customer)
    }
}
