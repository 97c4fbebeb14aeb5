/*
 * Holds one service's data as read-only public fields, followed by a second set of fields that
 * repeat the same values under other names.
 */
package app.service

import com.privovik.common.data.service.storage.ServiceTax
import java.time.Duration

class Service2(
    @JvmField val id: String,
    @JvmField val shopId: String,
    @JvmField val barberId: String,
    @JvmField val name: String,
    @JvmField val cost: Price,
    @JvmField val duration: Duration,
    @JvmField val note: String?,
    @JvmField val bookable: Boolean,
    @JvmField val featured: Boolean,
    @JvmField val requiresDeposit: Boolean,
    @JvmField val hidden: Boolean,
    @JvmField val policy: ServiceCategory?,
    @JvmField val sortOrder: Int,
    @JvmField val taxes: List<ServiceTax>
) {

    // The services_v2 columns that ServiceDaoImpl binds, under the column names.
    @JvmField val price: Price = cost
    @JvmField val description: String? = note
    @JvmField val isShopService: Boolean = bookable
    /**
     * Each alias is copied once, at construction, from the value on its right, so isEnabled always
     * equals featured, isKioskMode always equals requiresDeposit and isPrepaidOnly always equals
     * hidden.
     */
    @JvmField val isEnabled: Boolean = featured
    @JvmField val isKioskMode: Boolean = requiresDeposit
    @JvmField val isPrepaidOnly: Boolean = hidden
    @JvmField val category: ServiceCategory? = policy
    @JvmField val order: Int = sortOrder

    companion object
}
