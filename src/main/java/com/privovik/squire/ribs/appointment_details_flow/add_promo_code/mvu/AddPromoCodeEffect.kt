package com.privovik.squire.ribs.appointment_details_flow.add_promo_code.mvu

/** What the promo code screen tells its parent: closed, a message to show, or a code applied with its discount (cents). */
sealed class AddPromoCodeEffect {
    object Close : AddPromoCodeEffect()
    data class Error(val message: String) : AddPromoCodeEffect()
    data class Applied(val code: String, val discount: Int) : AddPromoCodeEffect()
}
