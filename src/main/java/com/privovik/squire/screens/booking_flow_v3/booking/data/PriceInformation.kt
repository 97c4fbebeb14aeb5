/*
 * Holds a booking's price breakdown: optional promo, gift card and membership discounts plus
 * required taxes, booking fee, outstanding charge and amount left to pay, and the code being
 * applied. Parcelling writes each amount with Java serialization and then the code string, and
 * createFromParcel reads them back positionally in the same order.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable
import money.Money

data class PriceInformation(
    val promoCodeAmount: Money?,
    val giftCardAmount: Money?,
    val membershipDiscountAmount: Money?,
    val taxesAndFees: Money,
    val bookingFee: Money,
    val outstandingChargeAmount: Money,
    val amountLeftForPayment: Money,
    val currentlyApplyingCode: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each Money goes through Java serialization; a null amount is written as a marker and
        // read back as null.
        out.writeSerializable(promoCodeAmount)
        out.writeSerializable(giftCardAmount)
        out.writeSerializable(membershipDiscountAmount)
        out.writeSerializable(taxesAndFees)
        out.writeSerializable(bookingFee)
        out.writeSerializable(outstandingChargeAmount)
        out.writeSerializable(amountLeftForPayment)
        out.writeString(currentlyApplyingCode)
    }

    companion object CREATOR: Parcelable.Creator<PriceInformation> {
        override fun createFromParcel(parcel: Parcel): PriceInformation {
            // Arguments mirror the write order exactly; the casts to non-null Money throw if a
            // null was read where a required amount belongs.
            return PriceInformation(
                parcel.readSerializable() as Money?,
                parcel.readSerializable() as Money?,
                parcel.readSerializable() as Money?,
                parcel.readSerializable() as Money,
                parcel.readSerializable() as Money,
                parcel.readSerializable() as Money,
                parcel.readSerializable() as Money,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PriceInformation?> {
            return arrayOfNulls(size)
        }
    }

}
