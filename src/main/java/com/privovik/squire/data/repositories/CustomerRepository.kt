package com.privovik.squire.data.repositories

import android.app.Application
import av.p_2
import bv.d_2
import com.privovik.entities.Customer
import com.privovik.entities.PaymentCard
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squire.data.repositories.cache.cards.CardsCache
import nu.g_2
import nu.j_2
import repositories.CurrentCustomerRepository
import tu.a_2
import yu.b_2
import yu.c_2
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

    fun getCustomer(customerId: String? = null): g_2<Customer> {
        // A given id is sent with a "JWT " prefix; a null id is passed through as null.
        val request = customerApi.getCustomer(customerId?.let { "JWT $customerId" })
        // Every fetched customer becomes the saved current customer.
        val savingRequest = d_2(request) { customer -> saveCustomer(customer) }
        // Turned into a Maybe that logs errors and then completes empty
        @Suppress("UNCHECKED_CAST")
        val maybe: g_2<Customer> = if ((savingRequest as Any) is uu.a_2<*>) {
            ((savingRequest as Any) as uu.a_2<*>).a() as g_2<Customer>
        } else {
            c_2(savingRequest)
        }
        val logger = f50.a_2.a
        // Only the error hook logs; the other hooks are passed through unchanged.
        val loggedMaybe = yu.g_2(maybe, a_2.d, a_2.d, { error: Throwable -> logger.e(error) }, a_2.c, a_2.c, a_2.c)
        return yu.f_2(loggedMaybe, a_2.f)
    }

    /**
     * Loads the current customer's payment cards, merged with the cached ones when [checkCache] is set.
     */
    fun getPaymentCards(
        checkCache: Boolean): j_2<List<PaymentCard>> {
        // Without a current customer id, the stream fails before any network call.
        val customerId = getCurrentCustomer()?.id ?: return p_2(a_2.g_2(
            IllegalStateException("Customer info not found")))

        // Remote cards are cached under the current customer's id.
        val remote = d_2(customerApi.getAllPaymentCards(customerId)) { cards ->
                    cardsCache.savePaymentCards(customerId, cards)
                }
                .l()

        return if (checkCache) {
            // Cached cards come first, then the remote list.
            j_2.x(b_2 { cardsCache.getCards(customerId) }
                    .f(), remote)
        } else remote
    }

    fun saveCustomer(customer: Customer) {
        currentCustomerRepository.saveCustomer(customer)
    }
}
