/*
 * Holds whether the customer consented to phone and to email contact, as a Parcelable so Android
 * components can hand it between them.
 */
package com.privovik.squire.data.features.consent

import android.os.Parcel
import android.os.Parcelable

data class ConsentConfig(val consentPhone: Boolean, val consentEmail: Boolean) : Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Phone is written before email, and createFromParcel reads them back in that order;
        // changing either side alone would swap the two flags.
        parcel.writeInt((if (consentPhone) 1 else 0))
        parcel.writeInt((if (consentEmail) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentConfig> = object : Parcelable.Creator<ConsentConfig> {
            override fun createFromParcel(parcel: Parcel): ConsentConfig {
                return ConsentConfig(
                    parcel.readInt() != 0, parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ConsentConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
