/*
 * Wraps a barber together with its next open slot and Instagram images, and flattens them into the
 * app's Barber model through toBarber. The conversion picks defaults for absent optional flags. It
 * also moves the availability time into the shop's zone before dropping the zone information.
 */
package com.privovik.squire.data.features.barbers.api

import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.common.InstagramPhoto
import com.privovik.squire.data.features.common.InstagramPhotoResponse
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.Photo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class ProfessionalResponse(
    @Json(name = "barber") val barberResponse: BarberResponse,
    @Json(name = "nextAvailableTime") val nextAvailableTime: ZonedDateTime?,
    @Json(name = "instagramImages") val instagramImages: List<InstagramPhotoResponse>,
) {
    /**
     * Only the first photo becomes the profile photo, with null for an empty list.
     * nextAvailableTime is shifted into the shop's zone and then cut down to wall-clock time, so
     * 14:00 at offset +00:00 for a shop at +02:00 becomes 16:00.
     */
    fun toBarber(): Barber {
        // Absent flags default as follows: requirePasscode, tipEnabled and allowMultipleServices
        // become false, while canCustomerCancel becomes true.
        return Barber(
            id = barberResponse.id,
            order = barberResponse.order,
            name = Name(
                barberResponse.firstName,
                barberResponse.lastName
            ),
            profilePhoto = barberResponse.photos.firstOrNull()
                ?.toPhoto(),
            instagramPhotos = instagramImages.map { instagramPhoto ->
                InstagramPhoto(
                    photo = Photo(
                        url = instagramPhoto.displayUrl,
                        thumbnailUrl = instagramPhoto.thumbnailUrl
                    ), caption = instagramPhoto.caption
                )
            },
            // A blank nickname is treated as absent
            instagramNickName = barberResponse.instagramNickName?.takeUnless { it.isBlank() },
            nextAvailableTime = nextAvailableTime?.withZoneSameInstant(barberResponse.shopResponse.timezone)
                ?.toLocalDateTime(),
            requirePasscode = barberResponse.requirePasscode == true,
            allowMultipleServices = barberResponse.allowMultipleServices ?: false,
            advanceCancelMinutes = barberResponse.advanceCancelMinutes,
            advanceBookDays = barberResponse.advanceBookDays,
            tipEnabled = barberResponse.tipEnabled == true,
            canCustomerCancel = barberResponse.canCustomerCancel ?: true
        )
    }
}
