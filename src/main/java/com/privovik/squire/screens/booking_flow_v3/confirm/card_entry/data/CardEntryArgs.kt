/*
 * Carries a nullable customer id and a direct-booking flag between Android components by writing
 * both to a Parcel and reading them back in the same order.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data

import android.os.Parcel
import android.os.Parcelable

data class CardEntryArgs(
    val customerId: String?,
    val shouldBookDirectly: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        // The Boolean goes out as an Int of 1 or 0, and createFromParcel reads the string first
        // and then treats any nonzero Int as true, so both methods must keep this order.
        parcel.writeInt(if (shouldBookDirectly) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardEntryArgs> {
        override fun createFromParcel(parcel: Parcel): CardEntryArgs {
            return CardEntryArgs(
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CardEntryArgs?> {
            return arrayOfNulls(size)
        }
    }
}
