package com.privovik.squire.data.network.responses

import com.privovik.entities.Shop

data class HomeLocations(
    val message: String = "",
    val shops: List<Shop>? = null
)
