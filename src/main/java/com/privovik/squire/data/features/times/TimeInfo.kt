/*
 * Models a bookable time slot that can be passed between Android components as a Parcelable. The
 * shop variant also carries barber ids; the barber variant does not. Each variant writes its time
 * as a Serializable, then two booleans as ints, and the shop variant then writes a string list. A
 * private creator reads the fields back in exactly that order.
 */
package com.privovik.squire.data.features.times

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalTime

sealed class TimeInfo : Parcelable {

    abstract val time: LocalTime
    abstract val available: Boolean
    abstract val hasAlternatives: Boolean

    /** The name most callers read [available] under. */
    val isAvailable: Boolean get() = available

    data class ShopTimeInfo(
            override val time: LocalTime,
            override val available: Boolean,
            override val hasAlternatives: Boolean,
            val barberIds: List<String>) : TimeInfo() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The write order must match ShopTimeInfoCreator exactly: time, available,
            // hasAlternatives, barberIds. Any mismatch would read the fields into the wrong slots.
            out.writeSerializable(time)
            // Booleans are written as 1 or 0, and the creator treats any nonzero int as true.
            out.writeInt(if (available) 1 else 0)
            out.writeInt(if (hasAlternatives) 1 else 0)
            out.writeStringList(barberIds)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShopTimeInfo> = ShopTimeInfoCreator()
        }

    }

    data class BarberTimeInfo(
            override val time: LocalTime,
            override val available: Boolean,
            override val hasAlternatives: Boolean) : TimeInfo() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(time)
            out.writeInt(if (available) 1 else 0)
            out.writeInt(if (hasAlternatives) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BarberTimeInfo> = BarberTimeInfoCreator()
        }

    }
}

private class BarberTimeInfoCreator : Parcelable.Creator<TimeInfo.BarberTimeInfo> {

    override fun createFromParcel(parcel: Parcel) =
            TimeInfo.BarberTimeInfo(parcel.readSerializable() as LocalTime, parcel.readInt() != 0, parcel.readInt() != 0)

    override fun newArray(size: Int): Array<TimeInfo.BarberTimeInfo?> = arrayOfNulls(size)
}

private class ShopTimeInfoCreator : Parcelable.Creator<TimeInfo.ShopTimeInfo> {

    override fun createFromParcel(parcel: Parcel) =
            TimeInfo.ShopTimeInfo(parcel.readSerializable() as LocalTime, parcel.readInt() != 0, parcel.readInt() != 0, parcel.createStringArrayList()!!)

    override fun newArray(size: Int): Array<TimeInfo.ShopTimeInfo?> = arrayOfNulls(size)
}
