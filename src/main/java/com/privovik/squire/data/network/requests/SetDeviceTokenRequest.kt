package com.privovik.squire.data.network.requests

/**
 * The device's push (FCM) token.
 */
data class SetDeviceTokenRequest(val token: String)
