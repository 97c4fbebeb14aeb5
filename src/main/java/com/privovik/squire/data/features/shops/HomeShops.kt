/*
 * Home screen result: an optional service title and an optional list of shops.
 */
package com.privovik.squire.data.features.shops

data class HomeShops(
    val serviceTitle: String?,
    val shops: List<Shop>?,
)
