package app.cards

import com.privovik.common.data.payment.cards.PaymentCard

/**
 * A payment card as the local database keeps it (table payment_cards): the card's fields and the
 * customer it belongs to.
 */
data class StoredPaymentCard(
    val id: String,
    val customerId: String,
    val brand: PaymentCard.CardBrand,
    val isDefault: Boolean,
    val last4: String,
    val expirationMonth: Int,
    val expirationYear: Int,
)

/** The card stored under [customerId]. */
fun PaymentCard.toStoredPaymentCard(customerId: String): StoredPaymentCard =
    StoredPaymentCard(id, customerId, brand, isDefault, last4, expirationMonth, expirationYear)
