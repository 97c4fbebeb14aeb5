package com.privovik.squire.data.network.responses

import com.privovik.entities.Brand
import com.privovik.entities.Shop

data class HomeLocationsResponse(
    val message: String = "",
    val brand: Brand? = null,
    val shops: List<Shop>? = null
)
