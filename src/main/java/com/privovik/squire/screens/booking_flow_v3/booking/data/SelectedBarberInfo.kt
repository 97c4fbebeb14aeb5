/*
 * Records which barber a booking is for, either one specific barber or any of a set of barber ids,
 * each variant giving a string id and parcelling itself. AnyBarber parcels its id list, while
 * WithBarber writes the barber's fields inline and rebuilds it through Barber's own creator.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.barbers.Barber

sealed class SelectedBarberInfo : Parcelable {

    abstract fun getId(): String

    data class AnyBarber(val barberIds: List<String> = emptyList()) : SelectedBarberInfo() {
        /**
         * joinToString uses ", " as separator, so ids ["7", "9"] give the id "7, 9"; the joined
         * value is built once at construction.
         */
        private val joinedIds = barberIds.joinToString()
        override fun getId(): String = joinedIds

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(barberIds)
        }

        companion object CREATOR: Parcelable.Creator<AnyBarber> {
            override fun createFromParcel(parcel: Parcel): AnyBarber {
                // The list written by writeStringList is read back with createStringArrayList; the
                // !! throws if the parcel held a null list.
                return AnyBarber(parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<AnyBarber?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class WithBarber(val barber: Barber) : SelectedBarberInfo() {
        private val barberId = barber.id
        override fun getId(): String = barberId

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writing the barber's fields inline records no class name, so the reader must call
            // Barber.CREATOR directly rather than readParcelable.
            barber.writeToParcel(out, flags)
        }

        companion object CREATOR: Parcelable.Creator<WithBarber> {
            override fun createFromParcel(parcel: Parcel): WithBarber {
                return WithBarber(Barber.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<WithBarber?> {
                return arrayOfNulls(size)
            }
        }

    }

}
