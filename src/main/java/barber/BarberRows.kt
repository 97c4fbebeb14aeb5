/*
 * Converts barbers and their Instagram photos between entity objects and database rows: values()
 * builds the ContentValues the sync DAO inserts, and entity() and photo() read cursor rows back
 * for the repository. Booleans are stored as 1 or 0, nextAvailableTime as epoch seconds at UTC,
 * and the barber photo as separate url and thumbnailUrl columns.
 */
package barber

import android.content.ContentValues
import android.database.Cursor
import app.barber.BarberEntity
import app.barber.BarberInstagramPhoto
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.Photo
import java.time.LocalDateTime
import java.time.ZoneOffset

/** Row mapping of the barbers and barbers_instagram_photos tables, shared by the barber DAOs. */
internal object BarberRows {

    fun values(entity: BarberEntity) = ContentValues().apply {
        put("id", entity.id)
        put("shopId", entity.shopId)
        put("`order`", entity.order)
        put("instagramNickName", entity.instagramNickName)
        // Seconds since the epoch at UTC, e.g. one hour after the epoch is 3600; a null time stays
        // null.
        put("nextAvailableTime", entity.nextAvailableTime?.toEpochSecond(ZoneOffset.UTC))
        put("requiresPasscode", if (entity.requiresPasscode) 1 else 0)
        put("allowMultipleServices", if (entity.allowMultipleServices) 1 else 0)
        put("advanceCancelMinutes", entity.advanceCancelMinutes)
        put("advanceBookDays", entity.advanceBookDays)
        put("tipEnabled", if (entity.tipEnabled) 1 else 0)
        put("canCustomerCancel", if (entity.canCustomerCancel) 1 else 0)
        put("firstName", entity.name.firstName)
        put("lastName", entity.name.lastName)
        put("url", entity.photo?.url)
        put("thumbnailUrl", entity.photo?.thumbnailUrl)
    }

    fun values(photo: BarberInstagramPhoto) = ContentValues().apply {
        put("barberId", photo.barberId)
        put("caption", photo.caption)
        put("`order`", photo.order)
        put("url", photo.photo.url)
        put("thumbnailUrl", photo.photo.thumbnailUrl)
    }

    fun entity(c: Cursor): BarberEntity {
        // Each helper looks its column up by name, so a missing column throws
        // IllegalArgumentException; string() keeps SQL NULL as null.
        fun string(name: String): String? = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getString(it) }
        fun long(name: String): Long = c.getLong(c.getColumnIndexOrThrow(name))
        val url = string("url")
        val thumbnailUrl = string("thumbnailUrl")
        // The time is checked for NULL before it is read, so an unset time comes back as null,
        // matching values().
        val next = c.getColumnIndexOrThrow("nextAvailableTime").let { if (c.isNull(it)) null else c.getLong(it) }
        // id and shopId must be non-null or the !! throws; the photo is rebuilt only when both url
        // columns are set; any non-zero flag reads as true; advanceBookDays is narrowed to Int.
        return BarberEntity(
            string("id")!!,
            string("shopId")!!,
            long("order"),
            Name(string("firstName"), string("lastName")),
            if (url != null && thumbnailUrl != null) Photo(url, thumbnailUrl) else null,
            string("instagramNickName"),
            next?.let { LocalDateTime.ofEpochSecond(it, 0, ZoneOffset.UTC) },
            long("requiresPasscode") != 0L,
            long("allowMultipleServices") != 0L,
            long("advanceCancelMinutes"),
            long("advanceBookDays").toInt(),
            long("tipEnabled") != 0L,
            long("canCustomerCancel") != 0L,
        )
    }

    fun photo(c: Cursor) = BarberInstagramPhoto(
        c.getString(c.getColumnIndexOrThrow("barberId")),
        Photo(c.getString(c.getColumnIndexOrThrow("url")), c.getString(c.getColumnIndexOrThrow("thumbnailUrl"))),
        c.getString(c.getColumnIndexOrThrow("caption")),
        c.getInt(c.getColumnIndexOrThrow("order")),
    )
}
