// Stand-in for Datadog SDK 1.x (com.datadog.android.core.model.NetworkInfo): the device's network as events report it.
package com.datadog.android.core.model

data class NetworkInfo @JvmOverloads constructor(
    val connectivity: Connectivity = Connectivity.NETWORK_NOT_CONNECTED,
    val carrierName: String? = null,
    val carrierId: Long? = null,
    val upKbps: Long? = null,
    val downKbps: Long? = null,
    val strength: Long? = null,
    val cellularTechnology: String? = null,
) {
    enum class Connectivity {
        NETWORK_NOT_CONNECTED, NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_WIMAX, NETWORK_BLUETOOTH,
        NETWORK_2G, NETWORK_3G, NETWORK_4G, NETWORK_5G, NETWORK_MOBILE_OTHER, NETWORK_CELLULAR, NETWORK_OTHER,
    }
}
