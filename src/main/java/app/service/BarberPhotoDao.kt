package app.service

import com.privovik.common.data.service.Service
import com.privovik.common.data.service.storage.ServiceTax

/** The services of a shop and barber in the local database (table services_v2). */
abstract class BarberPhotoDao {

    abstract suspend fun insertAll(list: List<@JvmWildcard Service2>): List<Long>

    abstract suspend fun updateAll(list: List<@JvmWildcard Service2>)

    /** Inserts the new rows and updates the ones already stored, in one transaction. */
    abstract suspend fun upsertAll(list: List<@JvmWildcard Service2>)

    abstract fun deleteByShopAndBarber(shopId: String, barberId: String)

    abstract suspend fun getByShopAndBarber(shopId: String, barberId: String): List<Service2>

    /** Replaces the services stored for [shopId] and [barberId] by [services]. */
    open suspend fun replaceServices(services: List<Service>, shopId: String, barberId: String) {
        deleteByShopAndBarber(shopId, barberId)
        insertAll(services.map { service ->
            Service2(
                service.id, shopId, barberId, service.name,
                Price(service.cost.cents, service.cost.currency),
                service.duration, service.description,
                service.isShopService, service.isEnabled, service.isKioskMode, service.isPrepaidOnly,
                service.category?.let { ServiceCategory(it.id, it.name) },
                service.order,
                service.taxes.map { ServiceTax(it.id, it.name, it.percentage, it.shouldAddToPrice) },
            )
        })
    }
}
