package com.privovik.squire.data.features.customers

import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.Photo
import util.ViewFinder

/** The cached (Realm) customer as the data layer's Customer. */
fun com.privovik.entities.Customer.toCustomerData(): Customer = Customer(
    id = id,
    name = Name(firstName, lastName),
    phone = phone?.let { ViewFinder.toPhoneNumber(it) },
    email = email,
    emailVerified = emailVerified == true,
    phoneVerified = phoneVerified == true,
    photos = photos.map { Photo(it.url, it.thumbnail) },
)
