/*
 * Carries the shop, selected barber, services and the next-available-time flag into time selection
 * through a Parcel. createFromParcel must read fields in exactly the order writeToParcel writes
 * them: shop, barber, service count, each service, then the flag.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.common.data.service.Service
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo

data class BookingChooseTimeSelectionArgs(
    val shop: Shop,
    val barberInfo: SelectedBarberInfo,
    val services: List<Service>,
    val showNextAvailableTimeAtStart: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The shop is written without a class header, so the reader must use Shop.CREATOR directly
        // rather than readParcelable.
        shop.writeToParcel(out, flags)
        out.writeParcelable(barberInfo, flags)
        // The count prefix tells the reader how many services follow; an empty list writes 0 and
        // reads back none.
        out.writeInt(services.size)
        for (service in services) {
            out.writeParcelable(service, flags)
        }
        // The Boolean travels as an int, and the reader treats any nonzero value as true.
        out.writeInt(if (showNextAvailableTimeAtStart) 1 else 0)
    }

    private class BookingChooseTimeSelectionArgsCreator
        : Parcelable.Creator<BookingChooseTimeSelectionArgs> {

        override fun createFromParcel(parcel: Parcel): BookingChooseTimeSelectionArgs {
            val shop = Shop.CREATOR.createFromParcel(parcel)
            val barberInfo = parcel.readParcelable<SelectedBarberInfo>(
                BookingChooseTimeSelectionArgs::class.java.classLoader
            )
            val size = parcel.readInt()
            val services = ArrayList<Service>(size)
            for (i in 0 until size) {
                services.add(
                    parcel.readParcelable<Service>(BookingChooseTimeSelectionArgs::class.java.classLoader)!!
                )
            }
            // A barber read back as null throws here through the non-null assertion.
            return BookingChooseTimeSelectionArgs(
                shop,
                barberInfo!!,
                services,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BookingChooseTimeSelectionArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BookingChooseTimeSelectionArgs> = BookingChooseTimeSelectionArgsCreator()
    }
}
