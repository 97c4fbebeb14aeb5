/*
 * Maps a shop's JSON payload onto immutable data classes parsed by Moshi, with nested types for
 * the address, map location, static map image, brand-shop link override and waiting-list entries.
 * Each @Json name must match its payload key exactly, because the keys mix camelCase and
 * snake_case forms such as distance_miles and waiting_lists.
 */
package com.privovik.squire.data.features.shops

import com.privovik.squire.data.features.common.PhotoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZoneId
import java.util.Currency

/**
 * Moshi generates this adapter at compile time but has no built-in adapters for ZoneId or
 * Currency, so the Moshi instance that parses this must have adapters registered for both. A
 * missing key for a non-null property without a default, such as advanceBookDays, fails parsing;
 * photos falls back to an empty list only when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class ShopResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "alias") val alias: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "timezone") val zoneId: ZoneId,
    @Json(name = "address") val address: Address,
    @Json(name = "location") val location: Location,
    @Json(name = "distance_miles") val distance: Double?,
    @Json(name = "staticMap") val staticMap: StaticMap?,
    @Json(name = "photos") val photos: List<PhotoResponse> = emptyList(),
    @Json(name = "currency") val currency: Currency,
    @Json(name = "allowMultipleServices") val allowMultipleServices: Boolean,
    @Json(name = "allowBookWithAnyBarber") val allowBookWithAnyBarber: Boolean,
    @Json(name = "tipEnabled") val tipEnabled: Boolean,
    @Json(name = "tipTier1") val tipTier1: Int?,
    @Json(name = "tipTier2") val tipTier2: Int?,
    @Json(name = "tipTier3") val tipTier3: Int?,
    @Json(name = "tipTier4") val tipTier4: Int?,
    @Json(name = "noDefaultTip") val noDefaultTip: Boolean,
    @Json(name = "adultsOnly") val adultsOnly: Boolean,
    @Json(name = "waitingListEnabled") val waitingListEnabled: Boolean,
    @Json(name = "waiting_lists") val waitingLists: List<WaitingList>?,
    @Json(name = "brand_shops") val brandShopInfo: BrandShopInfo?,
    @Json(name = "brand") val brand: BrandResponse?,
    @Json(name = "advanceBookDays") val advanceBookDays: Int,
) {
    @JsonClass(generateAdapter = true)
    data class Address(
        @Json(name = "street") val street: String,
        @Json(name = "street2") val street2: String?,
        @Json(name = "city") val city: String,
        @Json(name = "state") val state: String,
        @Json(name = "zip") val zip: String,
    )

    /**
     * No size or order is enforced on the coordinates, and the list itself may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Location(
        @Json(name = "type") val type: String,
        @Json(name = "coordinates") val coordinates: List<Double>?,
    )

    @JsonClass(generateAdapter = true)
    data class StaticMap(
        @Json(name = "url") val url: String,
    )

    /**
     * Because the property defaults to null, a brand_shops object without overrideBookingLink
     * still parses.
     */
    @JsonClass(generateAdapter = true)
    data class BrandShopInfo(
        @Json(name = "overrideBookingLink") val overrideBookingLink: String? = null
    )

    /**
     * Each entry carries its own enabled flag, separate from the shop-wide waitingListEnabled.
     */
    @JsonClass(generateAdapter = true)
    data class WaitingList(
        @Json(name = "id") val id: String,
        @Json(name = "enabled") val enabled: Boolean
    )
}
