/*
 * Carries raw card entry data, the number, expiry month and year, CVC and brand, between Android
 * components as a hand-written Parcelable. writeToParcel writes the fields in declaration order,
 * and CREATOR reads them back positionally in that same order. The brand is stored by its
 * PaymentCard.CardBrand constant name.
 */
package com.privovik.common.data.payment.cards

import android.os.Parcel
import android.os.Parcelable

data class StripeCardInfo(
    val number: String,
    val expMonth: Int,
    val expYear: Int,
    val cvc: String,
    val brand: PaymentCard.CardBrand,
): Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<StripeCardInfo> = object : Parcelable.Creator<StripeCardInfo> {
            // Arguments are positional, so they must follow the write order below; swapping the
            // two int reads would not fail and would silently exchange month and year.
            override fun createFromParcel(parcel: Parcel): StripeCardInfo = StripeCardInfo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                PaymentCard.CardBrand.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<StripeCardInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
        out.writeInt(expMonth)
        out.writeInt(expYear)
        out.writeString(cvc)
        out.writeString(brand.name)
    }
}
