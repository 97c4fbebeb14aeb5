/*
 * Holds a tax rate and whether it is added to the price, and lets Android pass it between
 * components by writing and reading its four fields through a Parcel in the same order.
 */
package com.privovik.common.data.service

import android.os.Parcel
import android.os.Parcelable

data class Tax(
    val id: String,
    val name: String,
    val percentage: Float,
    val shouldAddToPrice: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel exactly; the Boolean is stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeFloat(percentage)
        parcel.writeInt(if (shouldAddToPrice) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tax> = object : Parcelable.Creator<Tax> {
            // readString()!! throws if a slot holds null, and writeToParcel only writes the
            // non-null id and name into these slots.
            override fun createFromParcel(source: Parcel): Tax = Tax(
                source.readString()!!,
                source.readString()!!,
                source.readFloat(),
                source.readInt() != 0
            )
            override fun newArray(size: Int): Array<Tax?> = arrayOfNulls(size)
        }
    }
}
