package barber

import androidx.room.RoomDatabase
import app.barber.BarberAggregate
import app.barber.BarberInstagramPhoto
import app.barber.BarberRepository2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads barbers with their Instagram photos from the barbers tables of the app's Room database. */
class BarberRepository2Impl(private val database: RoomDatabase) : BarberRepository2 {

    /** The barber with [id], or null where none is stored. */
    override suspend fun loadBarber(id: String): BarberAggregate? = withContext(Dispatchers.IO) {
        load("SELECT * FROM barbers WHERE id = ?", id).firstOrNull()
    }

    /** The barbers stored for the shop [uId], in the shop's order. */
    override suspend fun loadBarberPhotos(uId: String): List<BarberAggregate> = withContext(Dispatchers.IO) {
        load("SELECT * FROM barbers WHERE shopId = ? ORDER BY `order`", uId)
    }

    private fun load(sql: String, arg: String): List<BarberAggregate> {
        val entities = database.query(sql, arrayOf(arg)).use { c ->
            generateSequence { if (c.moveToNext()) BarberRows.entity(c) else null }.toList()
        }
        return entities.map { entity ->
            val photos = database.query(
                "SELECT * FROM barbers_instagram_photos WHERE barberId = ? ORDER BY `order`", arrayOf(entity.id)
            ).use { c -> generateSequence { if (c.moveToNext()) BarberRows.photo(c) else null }.toList<BarberInstagramPhoto>() }
            BarberAggregate(entity, photos)
        }
    }
}
