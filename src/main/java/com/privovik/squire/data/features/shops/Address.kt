/*
 * A postal address that can travel in a Parcel and print itself as one line. writeToParcel and
 * CREATOR.createFromParcel must handle the five fields in the same order (street, street2, city,
 * state, zip), because a Parcel is read back by position, not by name.
 */
package com.privovik.squire.data.features.shops

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val street: String,
    val street2: String?,
    val city: String,
    val state: String,
    val zip: String,
) : Parcelable {

    /**
     * One line, e.g. "1 Main St, Suite 2, Springfield, IL 62701"; blank parts are left out.
     */
    val formatted: String
        get() = listOf(street, street2.orEmpty(), city, "$state $zip".trim())
            .filter { it.isNotBlank() }
            .joinToString(", ")

    /**
     * Returns the one-line form, so string templates and logs show the address rather than the
     * data-class dump.
     */
    override fun toString(): String = formatted

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(street)
        // street2 is the only nullable field; writeString accepts null, and the reader below
        // leaves it null.
        out.writeString(street2)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zip)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {
            // Reads the fields in write order; the !! fails if a required string comes back null.
            override fun createFromParcel(parcel: Parcel) = Address(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}
