package app.rib.screens

/**
 * What the add-promo-code screen reports to its parent: it was dismissed, a message to show (why
 * a code was refused, or what failed), or a code that validated with its discount in cents.
 */
sealed class AddPromoCodeOutput {
    object Dismissed : AddPromoCodeOutput()
    class Shown(@JvmField val value: String) : AddPromoCodeOutput()
    class Validated(@JvmField val code: String, @JvmField val result: Int) : AddPromoCodeOutput()
}
