package com.privovik.squire.data.features.barbers

import app.barber.BarberAggregate
import app.barber.BarberEntity
import app.barber.BarberInstagramPhoto
import app.barber.BarberRepository2
import app.barber.BarbersSyncDao
import app.data.barbers.getBarbersByShopIdOrdered
import app.error.text.ApiResult
import app.error.text.ListEmission
import barbers.BarbersV3Api
import com.privovik.squire.data.features.barbers.api.BarberResponse
import com.privovik.squire.data.features.common.InstagramPhoto
import com.privovik.squire.data.features.common.Name
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The barbers of a shop for the v3 booking flow: read from the local database first, then from
 * BarbersV3Api, whose answer replaces the stored barbers of that shop.
 */
class BarbersRepository @Inject constructor(
    private val api: BarbersV3Api,
    private val barberDao: BarberRepository2,
    private val barbersSyncDao: BarbersSyncDao,
) {

    /** The stored barbers of the shop (loading), then the fetched ones, or the stored ones with the error. */
    fun getBarbersByShopIdOrdered(shopId: String): Flow<ListEmission<List<Barber>>> = flow {
        getBarbersByShopIdOrdered(this@BarbersRepository, shopId)
    }

    /** One barber: the stored one, else the backend's. */
    suspend fun getBarber(barberId: String): ApiResult<Barber> {
        val stored = barberDao.loadBarber(barberId)
        if (stored != null) return ApiResult.Success(stored.toBarber())
        return when (val result = api.getBarber(barberId)) {
            is ApiResult.Success -> ApiResult.Success(result.value.toBarber())
            is ApiResult.Failure -> result
        }
    }

    /** The stored barbers of the shop, in the shop's order; null when none are stored. */
    suspend fun loadBarbers(shopId: String): List<Barber>? =
        barberDao.loadBarberPhotos(shopId).takeIf { it.isNotEmpty() }?.map { it.toBarber() }

    /** The shop's barbers as the backend gives them. */
    suspend fun fetchBarbersResult(shopId: String): ApiResult<List<Barber>> =
        when (val result = api.getProfessionals(shopId)) {
            is ApiResult.Success -> ApiResult.Success(result.value.map { it.toBarber() })
            is ApiResult.Failure -> result
        }

    /** Replaces the stored barbers of the shop. */
    suspend fun saveBarbers(shopId: String, barbers: List<Barber>) {
        barbersSyncDao.replaceShopBarbers(shopId, barbers.map { it.toAggregate(shopId) })
    }

    private fun BarberAggregate.toBarber() = Barber(
        id = entity.id,
        order = entity.order,
        name = entity.name,
        profilePhoto = entity.photo,
        instagramPhotos = instagramPhotos.sortedBy { it.order }.map { InstagramPhoto(it.photo, it.caption) },
        instagramNickName = entity.instagramNickName,
        nextAvailableTime = entity.nextAvailableTime,
        requirePasscode = entity.requiresPasscode,
        allowMultipleServices = entity.allowMultipleServices,
        advanceCancelMinutes = entity.advanceCancelMinutes,
        advanceBookDays = entity.advanceBookDays,
        tipEnabled = entity.tipEnabled,
        canCustomerCancel = entity.canCustomerCancel,
    )

    private fun Barber.toAggregate(shopId: String) = BarberAggregate(
        BarberEntity(
            id, shopId, order, name, profilePhoto, instagramNickName, nextAvailableTime, requirePasscode,
            allowMultipleServices, advanceCancelMinutes, advanceBookDays, tipEnabled, canCustomerCancel,
        ),
        instagramPhotos.mapIndexed { index, photo -> BarberInstagramPhoto(id, photo.photo, photo.caption, index) },
    )

    private fun BarberResponse.toBarber() = Barber(
        id = id,
        order = order,
        name = Name(firstName, lastName),
        profilePhoto = photos.firstOrNull()?.toPhoto(),
        instagramPhotos = emptyList(),
        instagramNickName = instagramNickName?.takeUnless { it.isBlank() },
        nextAvailableTime = null,
        requirePasscode = requirePasscode == true,
        allowMultipleServices = allowMultipleServices ?: false,
        advanceCancelMinutes = advanceCancelMinutes,
        advanceBookDays = advanceBookDays,
        tipEnabled = tipEnabled == true,
        canCustomerCancel = canCustomerCancel ?: true,
    )
}
