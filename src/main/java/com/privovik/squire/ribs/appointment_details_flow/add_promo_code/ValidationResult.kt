package com.privovik.squire.ribs.appointment_details_flow.add_promo_code

import com.privovik.entities.Tip

/**
 * The priced appointment that validation answers with, in cents: totals, the tip, the promo code's
 * result and the gift card's.
 */
data class ValidationResult(
    val total: Int = 0,
    val serviceTotal: Int = 0,
    val tipTotal: Int = 0,
    val tip: Tip? = null,
    val tips: List<Tip>? = null,
    val taxAndFeesTotal: Int = 0,
    val promoTotal: Int = 0,
    val promo: Promo = Promo(),
    val giftCard: GiftCard? = null,
    val membershipDiscounts: List<ValidationMembershipDiscount>? = null
) {
    /** [error] is set when the promo code was refused; [promoAmount] is its discount. */
    data class Promo(
        val code: String? = null,
        val error: String? = null,
        val promoAmount: Int? = null
    )
}
