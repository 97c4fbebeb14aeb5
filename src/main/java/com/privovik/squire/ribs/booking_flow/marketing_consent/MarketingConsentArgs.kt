/*
 * Bundles a shop name with two flags that choose whether the phone and email prompts are shown. It
 * writes them to a Parcel as one string followed by two ints.
 */
package com.privovik.squire.ribs.booking_flow.marketing_consent

import android.os.Parcel
import android.os.Parcelable

data class MarketingConsentArgs(
        val shopName: String,
        val showPromptPhone: Boolean,
        val showPromptEmail: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketingConsentArgs> {

            // Reads the string and then the two flags, matching the write order. The !! throws if
            // the parcel has a null string where the shop name should be.
            override fun createFromParcel(parcel: Parcel) = MarketingConsentArgs(
                    shopName = parcel.readString()!!,
                    showPromptPhone = parcel.readInt() != 0,
                    showPromptEmail = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<MarketingConsentArgs?>(size)

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shopName)
        parcel.writeInt(if (showPromptPhone) 1 else 0)
        parcel.writeInt(if (showPromptEmail) 1 else 0)
    }
}
