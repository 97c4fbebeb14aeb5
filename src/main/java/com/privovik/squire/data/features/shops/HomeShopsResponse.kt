package com.privovik.squire.data.features.shops

import com.squareup.moshi.Json

/**
 * The shops of the home screen: a brand's (inside [brand]) or those found ([shops]).
 */
data class HomeShopsResponse(
    @Json(name = "title") val title: String? = null,
    @Json(name = "brand") val brand: BrandResponse? = null,
    @Json(name = "shops") val shops: List<ShopResponse>? = null,
)
