package com.privovik.entities

import io.realm.RealmObject

/**
 * How a brand shows one of its shops; a set [overrideBookingLink] sends bookings to that link.
 */
open class BrandShopInfo(
    var overrideBookingLink: String? = null
) : RealmObject()
