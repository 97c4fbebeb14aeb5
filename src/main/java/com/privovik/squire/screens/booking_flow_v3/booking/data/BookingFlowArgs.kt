/*
 * Describes how the booking flow is entered: with a chosen shop, or without one and optionally
 * going straight to location search. Each case parcels its own payload and reads it back in the
 * same order.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.shops.Shop

sealed class BookingFlowArgs : Parcelable {

    data class LocationSelected(val shop: Shop) : BookingFlowArgs() {

        override fun describeContents(): Int = 0

        /**
         * The shop writes its fields directly with no class header, so the CREATOR must read them
         * through Shop.CREATOR.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            shop.writeToParcel(out, flags)
        }

        companion object {

            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<LocationSelected> {
                override fun createFromParcel(`in`: Parcel): LocationSelected =
                    LocationSelected(Shop.CREATOR.createFromParcel(`in`))

                override fun newArray(size: Int): Array<LocationSelected?> =
                    arrayOfNulls(size)
            }
        }
    }

    data class NoLocationSelected(val openSearchLocation: Boolean = false) : BookingFlowArgs() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The boolean is stored as an int, with true as 1 and false as 0. Reading treats any
            // non-zero value as true.
            out.writeInt(if (openSearchLocation) 1 else 0)
        }

        companion object {

            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<NoLocationSelected> {
                override fun createFromParcel(`in`: Parcel): NoLocationSelected =
                    NoLocationSelected(`in`.readInt() != 0)

                override fun newArray(size: Int): Array<NoLocationSelected?> = arrayOfNulls(size)
            }
        }
    }
}
