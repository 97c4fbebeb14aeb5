/*
 * A latitude and longitude pair that travels in a Parcel as two doubles, written and read in that
 * order.
 */
package com.privovik.squire.data.features.shops

import android.os.Parcel
import android.os.Parcelable

data class LatLon(val latitude: Double, val longitude: Double) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LatLon> {
            // Kotlin evaluates arguments left to right, so the first readDouble fills latitude,
            // matching the write order.
            override fun createFromParcel(parcel: Parcel) = LatLon(parcel.readDouble(), parcel.readDouble())

            override fun newArray(size: Int): Array<LatLon?> = arrayOfNulls(size)
        }
    }
}
