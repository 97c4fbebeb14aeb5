package com.privovik.squire.data.features.customers

import android.content.SharedPreferences
import app.callbacks2.CustomerCache
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

class CurrentCustomerV3Repository @Inject constructor(gson: Gson, sharedPreferences: SharedPreferences) :
    CustomerCache(gson, sharedPreferences) {

    // Stored entity mapped to the app model, then passed through the shared flow helper
    val customerFlow: Flow<Customer?> = customerState.map { it?.toCustomerData() }.distinctUntilChanged()

    /** The cached customer each time it changes; signed-out (null) states are left out. */
    val customerUpdates: Flow<Customer> = customerFlow.filterNotNull()

    /**
     * One-off read of the cached customer. Yields null whenever getCustomer() gives null, with no
     * mapping attempted.
     */
    fun getCurrentCustomer(): Customer? {
        val customer = getCustomer()
        return customer?.toCustomerData()
    }
}
