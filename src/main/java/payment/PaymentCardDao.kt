package payment

import app.cards.StoredPaymentCard

/** The payment cards of the local database (table payment_cards). */
interface PaymentCardDao {

    /** Inserts the cards, replacing a stored card with the same id; returns their row ids. */
    suspend fun insertAll(cards: List<StoredPaymentCard>): List<Long>

    /** The cards stored for one customer. */
    suspend fun getStoredCards(customerId: String): List<StoredPaymentCard>

    suspend fun deleteAll()
}
