package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

/** A gift card applied by validation: the amount it pays and whether that is the whole total. */
data class GiftCard(
    val id: String? = null,
    val appliedAmount: Int = 0,
    val coversTotal: Boolean = false
)
