/*
 * Holds two optional yes/no values, one for phone and one for email, and moves them through an
 * Android Parcel. A null value is kept distinct from false.
 */
package com.privovik.squire.ribs.booking_flow.marketing_consent

import android.os.Parcel
import android.os.Parcelable

data class ConsentResult(
        @JvmField val phoneAgreed: Boolean?,
        @JvmField val emailAgreed: Boolean?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConsentResult> {

            // Reads the presence flag and then the value, in the same order writeToParcel writes
            // them. If a flag is 0, no value int follows it.
            override fun createFromParcel(parcel: Parcel) = ConsentResult(
                    phoneAgreed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    emailAgreed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<ConsentResult?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each field writes a presence flag and then its value. For example, phone true and email
        // null write the ints 1, 1, 0.
        phoneAgreed?.let { phoneAgreed ->
            parcel.writeInt(1)
            parcel.writeInt(if (phoneAgreed) 1 else 0)
        } ?: parcel.writeInt(0)

        emailAgreed?.let { emailAgreed ->
            parcel.writeInt(1)
            parcel.writeInt(if (emailAgreed) 1 else 0)
        } ?: parcel.writeInt(0)
    }
}
