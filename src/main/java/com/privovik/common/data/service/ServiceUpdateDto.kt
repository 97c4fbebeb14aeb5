/*
 * Describes a JSON body for changing a service; every field is optional and defaults to null, and
 * Moshi generates the adapter from the annotation.
 */
package com.privovik.common.data.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike ServiceDto, taxes and categories are sent here as id lists under tax and
 * serviceCategoryId, and duration is a Long.
 */
@JsonClass(generateAdapter = true)
data class ServiceUpdateDto(
    @Json(name = "name") val name: String? = null,
    @Json(name = "cost") val cost: Long? = null,
    @Json(name = "duration") val duration: Long? = null,
    @Json(name = "desc") val description: String? = null,
    @Json(name = "tax") val taxIds: List<String>? = null,
    @Json(name = "enabled") val isEnabled: Boolean? = null,
    @Json(name = "kioskEnabled") val isKioskMode: Boolean? = null,
    @Json(name = "requiresPrepaid") val isPrepaidOnly: Boolean? = null,
    @Json(name = "serviceCategoryId") val categoryIds: List<String>? = null
)
