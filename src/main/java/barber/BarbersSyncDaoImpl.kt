/*
 * Replaces the stored barbers of one shop with a given list, on the IO dispatcher and inside one
 * Room transaction, so the delete and the inserts apply together or not at all.
 */
package barber

import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import app.barber.BarberAggregate
import app.barber.BarbersSyncDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Writes a shop's barbers into the barbers tables of the app's Room database. */
class BarbersSyncDaoImpl(private val database: RoomDatabase) : BarbersSyncDao {

    override suspend fun replaceShopBarbers(shopId: String, barbers: List<BarberAggregate>) {
        withContext(Dispatchers.IO) {
            val db = database.openHelper.writableDatabase
            database.runInTransaction {
                // The photos go with their barbers (ON DELETE CASCADE).
                db.delete("barbers", "shopId = ?", arrayOf(shopId))
                for (barber in barbers) {
                    // CONFLICT_REPLACE lets a barber id repeated in the list overwrite the earlier
                    // row.
                    db.insert("barbers", SQLiteDatabase.CONFLICT_REPLACE, BarberRows.values(barber.entity))
                    // Clearing this barber's photos first makes the stored photos exactly
                    // barber.instagramPhotos.
                    db.delete("barbers_instagram_photos", "barberId = ?", arrayOf(barber.entity.id))
                    for (photo in barber.instagramPhotos) {
                        db.insert("barbers_instagram_photos", SQLiteDatabase.CONFLICT_REPLACE, BarberRows.values(photo))
                    }
                }
            }
        }
    }
}
