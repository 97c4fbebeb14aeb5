package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import android.os.Parcel
import android.os.Parcelable
import app.booking.choosetime.DayInfoCache
import com.privovik.squire.data.features.times.DayInfo

data class DayInfoStorage(val dayInfo: Set<DayInfo>?) : Parcelable {

    /** The stored set under the name the time selection state reads. */
    val dayInfos: Set<DayInfo>? get() = dayInfo

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The day info is not written; it is restored from the shared holder when read back.
        DayInfoCache.holder.value = dayInfo
    }

    private class DayInfoStorageCreator : Parcelable.Creator<DayInfoStorage> {

        /**
         * Nothing is read from the parcel; the set comes from DayInfoCache's holder, so it is null
         * whenever the holder holds null at read time.
         */
        override fun createFromParcel(parcel: Parcel): DayInfoStorage {
            // The cast only checks for a Set; element types are never verified.
            @Suppress("UNCHECKED_CAST")
            val dayInfo = DayInfoCache.holder.value as Set<DayInfo>?
            return DayInfoStorage(dayInfo)
        }

        override fun newArray(size: Int): Array<DayInfoStorage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DayInfoStorage> = DayInfoStorageCreator()
    }
}
