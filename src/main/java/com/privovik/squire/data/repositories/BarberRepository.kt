/*
 * Streams a shop's barbers from the cache and the API together, and writes each API result back to
 * the cache.
 */
package com.privovik.squire.data.repositories

import com.privovik.entities.Professional
import com.privovik.entities.Service
import com.privovik.squire.data.ResourceProvider
import com.privovik.squire.data.network.apis.BarbersApi
import com.privovik.squire.data.repositories.cache.barbers.BarbersCache
import io.reactivex.Observable
import io.reactivex.internal.operators.maybe.MaybeFromCallable
import javax.inject.Inject

class BarberRepository @Inject constructor(
    val api: BarbersApi,
    private val cache: BarbersCache,
    val resourceProvider: ResourceProvider
) {

    fun getBarbers(shopId: String): Observable<List<Professional>> {
        // If the cache returns null, the Maybe completes empty, so an uncached shop emits only the
        // API list.
        val barberResult = MaybeFromCallable { cache.getBarbersForShop(shopId) }
                .toObservable()

        val barbers = api.getBarbers(shopId)
                .doOnSuccess { barbers ->
                    cache.setBarbersForShop(shopId, barbers)
                }
                .toObservable()

        return Observable.merge(barberResult, barbers)
    }

    /**
     * Example: services with ids a and b give "a;b", and an empty collection gives an empty
     * string.
     */
    fun joinServiceIds(services: Collection<Service>): String = services.joinToString(separator = ";") { service -> service.id }
}
