/*
 * Pairs an id with an integer order value, sent as the JSON keys id and order.
 */
package com.privovik.common.data.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateServiceOrderDto(
    @Json(name = "id")
    val id: String,

    @Json(name = "order")
    val order: Int
)
