/*
 * Carries a customer's id and whether to show the phone and email consent prompts, and lets
 * Android pass this as a Parcel; writeToParcel and CREATOR must handle the same three values in
 * the same order.
 */
package com.privovik.squire.data.features.consent

import android.os.Parcel
import android.os.Parcelable

data class Consent(val customerId: String?, val showPhonePrompt: Boolean, val showEmailPrompt: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        // Booleans go in as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // int as true.
        parcel.writeInt((if (showPhonePrompt) 1 else 0))
        parcel.writeInt((if (showEmailPrompt) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Consent> = object :
            Parcelable.Creator<Consent> {
            override fun createFromParcel(parcel: Parcel): Consent {
                return Consent(
                    parcel.readString(), parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Consent?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val DEFAULT = Consent(null, showPhonePrompt = false, showEmailPrompt = false)
    }
}
