/*
 * Mirrors the customer JSON object and turns it into the domain Customer through toCustomer. In
 * JSON only id and the two verified flags must be non-null, and photos falls back to an empty list
 * when its key is absent. toCustomer puts the two name parts into one Name and passes a non-null
 * phone through ViewFinder.toPhoneNumber. It converts each photo and leaves gender out of the
 * result.
 */
package com.privovik.squire.data.features.customers.api

import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.PhotoResponse
import com.privovik.squire.data.features.customers.Customer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import util.ViewFinder

@JsonClass(generateAdapter = true)
data class CustomerResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "phone")
    val phone: String?,
    @Json(name = "phoneVerified")
    val phoneVerified: Boolean,
    @Json(name = "email")
    val email: String?,
    @Json(name = "emailVerified")
    val emailVerified: Boolean,
    @Json(name = "photos")
    val photos: List<PhotoResponse> = emptyList(),
    @Json(name = "gender")
    val gender: String?
) {

    fun toCustomer(): Customer = Customer(
        id = id,
        name = Name(
            firstName = firstName,
            lastName = lastName
        ),
        email = email,
        emailVerified = emailVerified,
        phone = phone?.run { ViewFinder.toPhoneNumber(this) },
        phoneVerified = phoneVerified,
        photos = photos.map { it.toPhoto() }
    )

}
