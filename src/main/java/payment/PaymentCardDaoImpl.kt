/*
 * Stores and reads payment cards in the payment_cards table with raw SQL through the Room
 * database's open helper, and each call runs on the IO dispatcher. insertAll writes the whole list
 * in one transaction and returns one row id per card, in input order; getStoredCards turns each
 * row of one customer back into a StoredPaymentCard; deleteAll empties the table. The brand column
 * holds the enum constant's name and isDefault holds 1 or 0, so the reader decodes exactly what
 * the writer encodes.
 */
package payment

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import app.cards.StoredPaymentCard
import com.privovik.common.data.payment.cards.PaymentCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** [PaymentCardDao] over the payment_cards table of the app's Room database. */
class PaymentCardDaoImpl(private val database: RoomDatabase) : PaymentCardDao {

    /**
     * An empty list writes nothing and returns an empty list; otherwise the ids come back in the
     * same order as the cards.
     */
    override suspend fun insertAll(cards: List<StoredPaymentCard>): List<Long> = withContext(Dispatchers.IO) {
        val db = database.openHelper.writableDatabase
        // The inserts share one transaction, so if one of them throws, the earlier rows of the
        // batch are rolled back with it.
        database.runInTransaction<List<Long>> {
            cards.map { card ->
                db.insert("payment_cards", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                    put("id", card.id)
                    put("customerId", card.customerId)
                    // The brand is stored as its constant's name; getStoredCards finds the
                    // constant again by comparing names.
                    put("brand", card.brand.name)
                    // SQLite has no boolean column type, so the flag is written as 1 or 0 and read
                    // back as non-zero.
                    put("isDefault", if (card.isDefault) 1 else 0)
                    put("last4", card.last4)
                    put("expirationMonth", card.expirationMonth)
                    put("expirationYear", card.expirationYear)
                })
            }
        }
    }

    override suspend fun getStoredCards(customerId: String): List<StoredPaymentCard> = withContext(Dispatchers.IO) {
        // customerId is bound as an argument rather than pasted into the SQL; use closes the
        // cursor even if mapping a row throws.
        database.query("SELECT * FROM payment_cards WHERE customerId = ?", arrayOf(customerId)).use { c ->
            val cards = ArrayList<StoredPaymentCard>(c.count)
            while (c.moveToNext()) {
                val brand = c.getString(c.getColumnIndexOrThrow("brand"))
                // A stored brand that no constant's name matches, or a null, falls back to UNKNOWN
                // instead of throwing.
                cards += StoredPaymentCard(
                    id = c.getString(c.getColumnIndexOrThrow("id")),
                    customerId = c.getString(c.getColumnIndexOrThrow("customerId")),
                    brand = PaymentCard.CardBrand.values().firstOrNull { it.name == brand } ?: PaymentCard.CardBrand.UNKNOWN,
                    isDefault = c.getInt(c.getColumnIndexOrThrow("isDefault")) != 0,
                    last4 = c.getString(c.getColumnIndexOrThrow("last4")),
                    expirationMonth = c.getInt(c.getColumnIndexOrThrow("expirationMonth")),
                    expirationYear = c.getInt(c.getColumnIndexOrThrow("expirationYear")),
                )
            }
            // A customer with no stored cards gets an empty list.
            cards
        }
    }

    override suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            // The statement has no WHERE clause, so it removes the cards of every customer.
            database.openHelper.writableDatabase.execSQL("DELETE FROM payment_cards")
        }
    }
}
