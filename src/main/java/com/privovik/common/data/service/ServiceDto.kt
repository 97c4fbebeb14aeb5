/*
 * Describes a service as received in JSON and decoded by a Moshi-generated adapter, with some keys
 * renamed, such as desc for description. Most optional values are nullable, so a missing or null
 * key is accepted. Cost and duration are plain numbers here rather than the Money and Duration
 * types of Service.
 */
package com.privovik.common.data.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServiceDto(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String,
        @Json(name = "cost") val cost: Long,
        @Json(name = "isShopService") val isShopService: Boolean?,
        @Json(name = "duration") val duration: Int,
        @Json(name = "desc") val description: String?,
        @Json(name = "order") val order: Int?,
        @Json(name = "taxes") val taxes: List<TaxDto>?,
        @Json(name = "categories") val categories: List<CategoryDto>?,
        @Json(name = "barber_service") val barberService: BarberServiceDto? = null,
        @Json(name = "enabled") val isEnabled: Boolean?,
        @Json(name = "kioskEnabled") val isKioskMode: Boolean?,
        @Json(name = "requiresPrepaid") val isPrepaidOnly: Boolean?
) {
    /**
     * Nested object under the barber_service key. Its property defaults to null, so a response
     * without that key still decodes.
     */
    @JsonClass(generateAdapter = true)
    data class BarberServiceDto(
            @Json(name = "barberId") val barberId: String,
            @Json(name = "serviceId") val serviceId: String,
            @Json(name = "order") val order: Int
    )
}
