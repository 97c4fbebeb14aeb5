package com.privovik.squire.data.features.booking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Whether a booking may be reserved without paying now, and if so whether payment details are
 * still taken (to be charged at the visit) or not at all.
 */
sealed class ReservationMode : Parcelable {

    @Parcelize
    object ReservationForbidden : ReservationMode()

    @Parcelize
    object ReservationWithPaymentInfo : ReservationMode()

    @Parcelize
    object ReservationWithoutPaymentInfo : ReservationMode()
}
