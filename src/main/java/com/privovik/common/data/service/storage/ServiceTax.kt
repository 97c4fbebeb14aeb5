/*
 * Describes a named percentage with a flag for whether it is added to a price, serialized by
 * Moshi.
 */
package com.privovik.common.data.service.storage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServiceTax(
    val id: String,
    val name: String,
    val percentage: Float,
    val shouldAddToPrice: Boolean,
)
