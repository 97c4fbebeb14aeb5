/*
 * Models the barber object as it arrives in JSON. Several properties bind to wire keys that differ
 * from their Kotlin names, such as instagram and advanceBookMins. The Boolean flags are nullable,
 * so a missing key stays distinguishable from false.
 */
package com.privovik.squire.data.features.barbers.api

import com.privovik.squire.data.features.common.PhotoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZoneId

@JsonClass(generateAdapter = true)
data class BarberResponse(
    @Json(name = "id") val id: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "photos") val photos: List<PhotoResponse>,
    @Json(name = "instagram") val instagramNickName: String?,
    @Json(name = "requirePasscode") val requirePasscode: Boolean?,
    @Json(name = "shop") val shopResponse: InnerShopResponse,
    @Json(name = "order") val order: Long,
    @Json(name = "allowMultipleServices") val allowMultipleServices: Boolean?,
    @Json(name = "advanceBookMins") val advanceCancelMinutes: Long,
    @Json(name = "advanceBookDays") val advanceBookDays: Int,
    @Json(name = "tipEnabled") val tipEnabled: Boolean?,
    @Json(name = "canCustomerCancel") val canCustomerCancel: Boolean?,
) {
    /**
     * Keeps only the shop's time zone; any other shop keys are skipped on read.
     */
    @JsonClass(generateAdapter = true)
    data class InnerShopResponse(
        val timezone: ZoneId
    )
}
