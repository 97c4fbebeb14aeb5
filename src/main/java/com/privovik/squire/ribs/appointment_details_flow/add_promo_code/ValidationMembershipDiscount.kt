package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

/** A membership discount that validation applied, in cents. */
data class ValidationMembershipDiscount(
    val name: String? = null,
    val amount: Int = 0
)
