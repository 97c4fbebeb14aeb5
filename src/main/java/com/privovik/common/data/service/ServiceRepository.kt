/*
 * Loads the services of a shop, or of one barber within a shop, through api and converts each DTO
 * to a Service priced in the given currency. A successful list is sorted, and each service's order
 * is renumbered by its position. A failure is passed on as a new Failure that carries the original
 * error.
 */
package com.privovik.common.data.service

import app.service.BarberPhotoDao
import java.util.Currency
import javax.inject.Inject
import com.privovik.common.data.service.toService
import app.error.text.ApiResult
import app.service.sort.ServiceComparator
import app.service.sort.ServicesApi2

class ServiceRepository @Inject constructor(val api: ServicesApi2, val dao: BarberPhotoDao) {

    suspend fun fetchServices(shopId: String, currency: Currency): ApiResult<List<Service>> {
        return when (val result = api.getServices(shopId)) {
            is ApiResult.Success -> ApiResult.Success(
                reindexServices(result.value.map { it.toService(currency) })
            )
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    suspend fun fetchBarberServices(
        barberId: String,
        shopId: String,
        currency: Currency
    ): ApiResult<List<Service>> {
        // The API call takes shopId first and barberId second, the reverse of this method's
        // parameter order.
        return when (val result = api.getBarberServices(shopId, barberId)) {
            is ApiResult.Success -> ApiResult.Success(
                reindexServices(result.value.map { it.toService(currency) })
            )
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }


    // Sorts the services and renumbers their order by position.
    fun reindexServices(services: Iterable<Service>): List<Service> {
        // Example: three services whose stored orders are 5, 2 and 9 come back in
        // ServiceComparator order with orders 0, 1 and 2; the earlier values are always
        // overwritten.
        return services
            .sortedWith(ServiceComparator.INSTANCE)
            .mapIndexed { index, service ->
                service.copy(
                    requiresPrepaid = service.requiresPrepaid,
                    kioskEnabled = service.kioskEnabled,
                    enabled = service.enabled,
                    order = index
                )
            }
    }
}
