/*
 * Turns availability API responses for a barber or a shop into app models, moving every time into
 * the shop's time zone. The availability methods turn each returned day into a DayInfo and mark it
 * Workday, DayOff or OutsideBookRange. The next-time methods return one DateTimeInfo. The
 * alternatives methods send an instant in UTC and then load each suggested barber through
 * BarbersRepository. On an API Failure, each public method passes on only its throwable.
 */
package com.privovik.squire.data.features.times

import api.availability.AvailabilityApi
import api.availability.BarberAlternatives
import api.availability.DayStatus
import app.error.text.ApiResult
import com.privovik.common.data.service.Service
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.barbers.BarbersRepository
import com.privovik.squire.data.features.shops.Shop
import serviceutils.ids
import serviceutils.totalDuration
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class AvailabilityTimesRepository @Inject constructor(
    private val api: AvailabilityApi,
    private val barbersRepository: BarbersRepository
) {

    suspend fun awaitNotImplementedBarber(): ApiResult<Nothing> {
        delay(4000)
        return ApiResult.Failure(NotImplementedError("not implemented yet"))
    }

    /**
     * Asks for other barbers and dates near the requested slot; dateTime is read as wall-clock
     * time in the shop's zone.
     */
    suspend fun getBarberAlternativesForDateTime(
        barber: Barber,
        shop: Shop,
        services: List<Service>,
        dateTime: LocalDateTime
    ): ApiResult<BarberAlternatives> {
        // Instant.toString gives ISO-8601 in UTC, so 10:00 at a shop on UTC+2 is sent as 08:00Z.
        return api.fetchRelatedBarbersDates(
            barber.id,
            dateTime.atZone(shop.zoneId).toInstant().toString(),
            services.ids
        ).toDomain()
    }

    /**
     * Range dates are sent as ISO yyyy-MM-dd strings and the services as one summed duration;
     * success yields one DayInfo per returned day, in the API's order.
     */
    suspend fun getBarberAvailability(
        barber: Barber,
        shop: Shop,
        services: List<Service>,
        from: LocalDate,
        to: LocalDate
    ) = when (val result = api.fetchBarberAvailabilityRange(
        barberId = barber.id,
        from = from.toString(),
        to = to.toString(),
        serviceDuration = services.totalDuration()
    )) {
        is ApiResult.Success -> {
            val zoneId = shop.zoneId
            // The booking window counts from today's date on the device; with advanceBookDays of
            // 14, an empty day 14 or more days ahead becomes OutsideBookRange, while an empty day
            // 13 days ahead becomes DayOff.
            val lastDayForBooking = LocalDate.now().plusDays(barber.advanceBookDays.toLong())
            ApiResult.Success(result.value.map {
                DayInfo(
                    it.day,
                    it.suggestedTimes.map { it.toBarberTimeInfo(zoneId) },
                    it.times.morning.map { it.toBarberTimeInfo(zoneId) },
                    it.times.afternoon.map { it.toBarberTimeInfo(zoneId) },
                    it.times.evening.map { it.toBarberTimeInfo(zoneId) },
                    // A day without any times is either past the booking window or a day off
                    when {
                        // Only the three period lists decide the status; suggestedTimes and
                        // availability play no part.
                        it.times.morning.isEmpty() && it.times.afternoon.isEmpty() && it.times.evening.isEmpty() ->
                            if (it.day >= lastDayForBooking)
                                DayStatus.OutsideBookRange
                            else
                                DayStatus.DayOff

                        else -> DayStatus.Workday

                    },
                    it.availability
                )
            })
        }

        is ApiResult.Failure -> ApiResult.Failure(result.throwable)
    }

    /**
     * Finds the barber's first free slot from fromDate on for the total service duration and
     * returns it as local time in the shop's zone.
     */
    suspend fun getBarberNextAvailableTimeAfterDate(
        barber: Barber,
        shop: Shop,
        services: List<Service>,
        fromDate: LocalDate
    ) = when (val result = api.fetchNextBarberAvailableTime(
        barber.id,
        shop.id,
        fromDate.toString(),
        services.totalDuration()
    )) {
        is ApiResult.Success -> {
            // withZoneSameInstant keeps the moment and changes only the zone, so 08:00Z becomes
            // 10:00 for a shop on UTC+2.
            ApiResult.Success(
                DateTimeInfo.BarberDateTimeInfo(result.value.dateTime.withZoneSameInstant(shop.zoneId).toLocalDateTime())
            )
        }

        is ApiResult.Failure -> ApiResult.Failure(result.throwable)
    }

    //shop
    suspend fun awaitNotImplementedShop(): ApiResult<Nothing> {
        delay(4000)
        return ApiResult.Failure(NotImplementedError("not implemented yet"))
    }

    suspend fun getShopAlternativesForDateTime(
        shop: Shop,
        services: List<Service>,
        dateTime: LocalDateTime
    ): ApiResult<BarberAlternatives> {
        return api.fetchRelatedShopDates(
            shop.id,
            dateTime.atZone(shop.zoneId).toInstant().toString(),
            services.ids
        ).toDomain()
    }

    /**
     * Works like getBarberAvailability, except that the API gets service ids, the window comes
     * from the shop's advanceBookDays and times map through toShopTimeInfo.
     */
    suspend fun getShopAvailability(
        shop: Shop,
        services: List<Service>,
        from: LocalDate,
        to: LocalDate
    ) = when (val result = api.fetchShopAvailabilityRange(
        shopId = shop.id,
        from = from.toString(),
        to = to.toString(),
        services = services.ids
    )) {
        is ApiResult.Success -> {
            val zoneId = shop.zoneId
            val lastDayForBooking = LocalDate.now().plusDays(shop.advanceBookDays.toLong())
            ApiResult.Success(result.value.map {
                DayInfo(
                    it.day,
                    it.suggestedTimes.map { it.toShopTimeInfo(zoneId) },
                    it.times.morning.map { it.toShopTimeInfo(zoneId) },
                    it.times.afternoon.map { it.toShopTimeInfo(zoneId) },
                    it.times.evening.map { it.toShopTimeInfo(zoneId) },
                    // A day without any times is either past the booking window or a day off
                    when {
                        it.times.morning.isEmpty() && it.times.afternoon.isEmpty() && it.times.evening.isEmpty() ->
                            if (it.day >= lastDayForBooking)
                                DayStatus.OutsideBookRange
                            else
                                DayStatus.DayOff

                        else -> DayStatus.Workday

                    },
                    it.availability
                )
            })
        }

        is ApiResult.Failure -> ApiResult.Failure(result.throwable)
    }

    suspend fun getShopNextAvailableTimeAfterDate(
        shop: Shop,
        services: List<Service>,
        fromDate: LocalDate
    ) = when (val result = api.fetchNextShopAvailableTime(
        shop.id,
        fromDate.toString(),
        services.totalDuration()
    )) {
        is ApiResult.Success -> {
            // Besides the shop-local time, it carries the barber the slot belongs to; a null
            // barberId is passed on as an empty string.
            ApiResult.Success(
                DateTimeInfo.ShopDateTimeInfo(
                    result.value.dateTime.withZoneSameInstant(shop.zoneId).toLocalDateTime(),
                    result.value.barberId.orEmpty()
                )
            )
        }

        is ApiResult.Failure -> ApiResult.Failure(result.throwable)
    }

    /**
     * A null smallBarbers gives alternatives with a null barber list, and an empty list gives an
     * empty one; otherwise each barber is fetched by id.
     */
    private suspend fun ApiResult<DateTimeAlternativesResponse>.toDomain(): ApiResult<BarberAlternatives> =
        when (this) {
            is ApiResult.Success -> {
                // coroutineScope returns only after every async fetch has finished.
                coroutineScope {
                    // Load every suggested barber in parallel; the first failure fails the whole result
                    value.smallBarbers?.map {
                        async {
                            barbersRepository.getBarber(it.id)
                        }
                    }?.let {
                        it
                            .awaitAll()
                            .filterIsInstance<ApiResult.Failure>()
                            .firstOrNull()
                            ?.let {
                                ApiResult.Failure(it.throwable)
                            } ?: ApiResult.Success(
                        BarberAlternatives(
                            value.dates,
                            it.map { (it.await() as ApiResult.Success<Barber>).value })
                    )
                    } ?: ApiResult.Success(
                        BarberAlternatives(
                            value.dates,
                            null
                        )
                    )
                }
            }

            is ApiResult.Failure -> ApiResult.Failure(this.throwable)
        }
}
