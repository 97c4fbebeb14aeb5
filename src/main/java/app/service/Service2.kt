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

    /**
     * Empty so extension functions can be declared on Service2.Companion.
     */
    companion object
}
