package com.privovik.squire.data.features.appointments

/**
 * What a valid code turned out to be, with the code as entered.
 */
sealed class PromoValidationResult {
    abstract val code: String

    data class PromoCode(override val code: String) : PromoValidationResult()

    data class GiftCard(override val code: String) : PromoValidationResult()
}
