/*
 * Checks that BarbersRepository gives back what it stored for a shop from an in-memory Room
 * database while its API only fails. The test sees nothing stored, saves two barbers out of order,
 * then reads them back sorted by order with their photos and name, and reads one barber by id.
 */
package com.privovik.squire.data.features.barbers

import androidx.room.Room
import app.error.text.ApiResult
import barbers.BarbersV3Api
import com.privovik.squire.data.features.barbers.api.BarberResponse
import com.privovik.squire.data.features.barbers.api.ProfessionalResponse
import com.privovik.squire.data.features.common.InstagramPhoto
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.Photo
import com.privovik.squire.data.storage.SquireDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BarbersRepositoryTest {

    /**
     * Both calls return a Failure, so any Success seen below cannot have come from this API.
     */
    private val offline = object : BarbersV3Api {
        override suspend fun getProfessionals(shopId: String): ApiResult<List<ProfessionalResponse>> =
            ApiResult.Failure(IllegalStateException("offline"))

        override suspend fun getBarber(barberId: String): ApiResult<BarberResponse> =
            ApiResult.Failure(IllegalStateException("offline"))
    }

    /** The choose-barber step shows the shop's stored barbers, in the shop's order, before the fetch answers. */
    @Test
    fun storedBarbersComeBackInShopOrderWithTheirPhotos() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SquireDatabase::class.java).build()
        val repository = BarbersRepository(offline, db.barberRepository2(), db.barbersSyncDao())
        // Nothing is saved for shop-1 yet, so loading gives null, not an empty list.
        assertNull(repository.loadBarbers("shop-1"))

        // Saved in reverse: b-2 has order 2 and one photo, b-1 has order 1 and two photos, so the
        // read below shows sorting by order rather than by insertion.
        repository.saveBarbers("shop-1", listOf(barber("b-2", 2, photos = 1), barber("b-1", 1, photos = 2)))

        val stored = repository.loadBarbers("shop-1")!!
        assertEquals(listOf("b-1", "b-2"), stored.map { it.id })
        // stored[0] is b-1, whose two captions come from the List index in barber(): 0 and 1.
        assertEquals(listOf("caption 0", "caption 1"), stored[0].instagramPhotos.map { it.caption })
        assertEquals("Ann", stored[0].name.firstName)
        // Only b-2 is built with requirePasscode true, and the API fails, so this Success holds
        // the saved barber.
        assertEquals(true, (repository.getBarber("b-2") as ApiResult.Success).value.requirePasscode)
        db.close()
    }

    private fun barber(id: String, order: Long, photos: Int) = Barber(
        id = id,
        order = order,
        name = Name("Ann", "Lee"),
        profilePhoto = Photo("https://img/$id.png", "https://img/$id-t.png"),
        instagramPhotos = List(photos) { InstagramPhoto(Photo("https://ig/$id/$it.png", "https://ig/$id/$it-t.png"), "caption $it") },
        instagramNickName = null,
        nextAvailableTime = null,
        requirePasscode = id == "b-2",
        allowMultipleServices = true,
        advanceCancelMinutes = 60,
        advanceBookDays = 14,
        tipEnabled = true,
        canCustomerCancel = true,
    )
}
