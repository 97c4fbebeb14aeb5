/*
 * A Parcelable singleton with no data, which meets a Parcelable type bound such as Event's without
 * carrying a payload. Writing stores a placeholder int, and reading consumes it and returns the
 * same object.
 */
package com.privovik.common.event

import android.os.Parcel
import android.os.Parcelable

object ParcelableUnit : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ParcelableUnit"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    private class ParcelableUnitCreator : Parcelable.Creator<ParcelableUnit> {

        override fun createFromParcel(parcel: Parcel): ParcelableUnit {
                // The int is read back so the parcel position stays aligned with what
                // writeToParcel wrote.
                parcel.readInt()
                return ParcelableUnit
        }

        override fun newArray(size: Int): Array<ParcelableUnit?> {
            return arrayOfNulls(size)
        }
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ParcelableUnit> = ParcelableUnitCreator()
}
