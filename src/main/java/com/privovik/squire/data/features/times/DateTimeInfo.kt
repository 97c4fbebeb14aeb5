/*
 * Parcelable date-time selection with two cases: ShopDateTimeInfo also carries a barberId, while
 * BarberDateTimeInfo holds only the dateTime shared through the abstract property.
 */
package com.privovik.squire.data.features.times

import android.os.Parcelable
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

sealed class DateTimeInfo : Parcelable {

    abstract val dateTime: LocalDateTime

    @Parcelize
    data class ShopDateTimeInfo(
        override val dateTime: LocalDateTime,
        val barberId: String
    ) : DateTimeInfo()

    @Parcelize
    data class BarberDateTimeInfo(
        override val dateTime: LocalDateTime
    ) : DateTimeInfo()
}
