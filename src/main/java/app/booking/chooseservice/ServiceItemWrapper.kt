/*
 * Wraps a service with the currency, check state, hint state and error text of one row in the
 * service list. Equality compares those row fields plus a chosen set of the service's own fields,
 * so two services equal in those fields but differing elsewhere count as the same row.
 */
package app.booking.chooseservice

import com.privovik.entities.Service
import com.privovik.resources.Text

import java.util.Currency

data class ServiceItemWrapper(
    val service: Service,
    val currency: Currency,
    val isChecked: Boolean = false,
    val isHintOpen: Boolean = false,
    val error: Text? = null
) {

    // The service is compared by its listed fields rather than by Service.equals
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ServiceItemWrapper
        if (currency != other.currency) return false
        if (isChecked != other.isChecked) return false
        if (isHintOpen != other.isHintOpen) return false
        if (error != other.error) return false
        if (service.id != other.service.id) return false
        if (service.name != other.service.name) return false
        if (service.desc != other.service.desc) return false
        if (service.cost != other.service.cost) return false
        if (service.costWithTaxes != other.service.costWithTaxes) return false
        if (service.enabled != other.service.enabled) return false
        if (service.duration != other.service.duration) return false
        return service.taxAmount == other.service.taxAmount
    }

    /**
     * Only the id, currency and the two flags are hashed. Each of these is also compared in
     * equals, so equal wrappers always share a hash code.
     */
    override fun hashCode(): Int {
        var result = service.id.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + isHintOpen.hashCode()
        return result
    }
}
