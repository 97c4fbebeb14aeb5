/*
 * Models one search hit decoded from JSON with Gson and works out which shops it refers to. The
 * type field says which source object is filled in. mainShopId returns the hit's own id for a
 * shop, its shopId for a barber or address, and nothing for a brand. shopIds builds on mainShopId
 * and expands a brand into its shops' ids.
 */
package com.privovik.squire.data.network.responses

import com.privovik.entities.Address
import com.privovik.entities.Brand
import com.privovik.entities.Photo
import com.privovik.entities.Shop
import com.google.gson.annotations.SerializedName

data class SearchResult(
        val id: String,
        val shopId: String?,
        val type: Type,
        val formattedResult: String?,
        val sourceAddress: Address?,
        val sourceShop: Shop?,
        val sourceBarber: BarberResult?,
        val sourceBrand: Brand?
) {
    /**
     * Gson maps the lowercase JSON strings onto these constants.
     */
    enum class Type {
        @SerializedName("shop") SHOP,
        @SerializedName("barber") BARBER,
        @SerializedName("address") ADDRESS,
        @SerializedName("brand") BRAND
    }

    /**
     * For example, a barber hit with shopId "s1" gives "s1", while a brand gives null even if it
     * has shops.
     */
    val mainShopId: String? get() = when(type) {
        Type.SHOP -> id
        Type.BARBER, Type.ADDRESS -> shopId
        Type.BRAND -> null
    }

    // A brand result covers all of its shops; other results point at a single shop.
    val shopIds: List<String> get() = when(type) {
        // A null mainShopId falls through to orEmpty, giving an empty list.
        Type.SHOP, Type.BARBER, Type.ADDRESS -> mainShopId?.let { listOf(it) }
        // A null sourceBrand or a null shops list also ends as an empty list.
        Type.BRAND -> sourceBrand?.shops?.map { it.id }
    }.orEmpty()

    data class BarberResult(
            val name: String,
            val route: String,
            val photos: List<Photo>?,
            val shops: List<ShopInfo>?
    )

    data class ShopInfo(
            val id: String,
            val name: String
    )

    data class Result(
            val name: List<String>?,
            @SerializedName(value = "address.street") val addressStreet: List<String>?,
            @SerializedName(value = "address.street2") val addressStreet2: List<String>?,
            @SerializedName(value = "address.city") val addressCity: List<String>?,
            @SerializedName(value = "address.state") val addressState: List<String>?,
            @SerializedName(value = "address.zip") val addressZip: List<String>?
    )
}
