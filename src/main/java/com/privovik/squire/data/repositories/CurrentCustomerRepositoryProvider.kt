/*
 * Injection provider that answers requests for the imported customer cache type with the injected
 * CurrentCustomerV3Repository, returning that same instance on every get.
 */
package com.privovik.squire.data.repositories

import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import app.callbacks2.CustomerCache as CurrentCustomerRepository
import javax.inject.Inject
import javax.inject.Provider

class CurrentCustomerRepositoryProvider @Inject constructor(
    private val currentCustomerV3Repository: CurrentCustomerV3Repository
) : Provider<CurrentCustomerRepository> {
    override fun get(): CurrentCustomerRepository {
        return currentCustomerV3Repository
    }
}
