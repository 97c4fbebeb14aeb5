package com.privovik.squire.data.features.customers

import android.content.SharedPreferences
import app.callbacks2.CustomerCache
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowKt
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mapper.toCustomerData

class CurrentCustomerV3Repository @Inject constructor(gson: Gson, sharedPreferences: SharedPreferences) :
    CustomerCache(gson, sharedPreferences) {

    // Stored entity mapped to the app model, then passed through the shared flow helper
    val customerFlow: Flow<Customer?> = FlowKt.distinctUntilChanged(customerState.map { it?.toCustomerData() })

    /**
     * One-off read of the cached customer. Yields null whenever getCustomer() gives null, with no
     * mapping attempted.
     */
    fun getCurrentCustomer(): Customer? {
        val customer = getCustomer()
        return customer?.toCustomerData()
    }
}
