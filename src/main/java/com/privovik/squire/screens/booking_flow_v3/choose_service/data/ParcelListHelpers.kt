package com.privovik.squire.screens.booking_flow_v3.choose_service.data

import android.os.Parcel
import android.os.Parcelable

/** Writes a list to a parcel as its size followed by the items: the size is written here, the items by the caller. */
object ParcelListWriter {
    @JvmStatic
    fun <T> writeSizeAndIterate(list: List<T>, out: Parcel): Iterable<T> {
        out.writeInt(list.size)
        return list
    }
}

/** Reads the next parcelable item (with [owner]'s class loader) into [list]; returns the count of items read so far. */
object ParcelListReader {
    @JvmStatic
    fun <T : Parcelable> read(owner: Class<*>, parcel: Parcel, list: MutableList<T>, count: Int, step: Int): Int {
        @Suppress("DEPRECATION")
        list.add(parcel.readParcelable<T>(owner.classLoader)!!)
        return count + step
    }
}
