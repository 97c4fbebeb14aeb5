/*
 * Holds a saved payment card as the app uses it: id, brand, default flag, last four digits and
 * expiry month and year. The card is made Parcelable by hand, so it can be passed in a Bundle or
 * Intent. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order
 * with the same types. The brand travels as its enum constant name and is rebuilt with valueOf, so
 * renaming a constant breaks reading any parcel written under the old name.
 */
package com.privovik.common.data.payment.cards

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.privovik.SquireMOTW.R

data class PaymentCard(
    val id: String,
    val brand: CardBrand,
    val isDefault: Boolean,
    val last4: String,
    val expirationMonth: Int,
    val expirationYear: Int
) : Parcelable {
    /**
     * Each brand carries a display label and a drawable; AMEX and AMERICAN_EXPRESS differ only in
     * label and share the same icon.
     */
    enum class CardBrand(val label: String, @DrawableRes val iconRes: Int) {
        VISA(label = "Visa", iconRes = R.drawable.ic_payment_visa),
        MASTER_CARD(label = "MasterCard", iconRes = R.drawable.ic_payment_mastercard),
        AMEX(label = "Amex", iconRes = R.drawable.ic_payment_amex),
        AMERICAN_EXPRESS(label = "American Express", iconRes = R.drawable.ic_payment_amex),
        DISCOVER(label = "Discover", iconRes = R.drawable.ic_payment_discover),
        UNION_PAY(label = "UnionPay", iconRes = R.drawable.ic_payment_unionpay),
        JCB(label = "Jcb", iconRes = R.drawable.ic_payment_jcb),
        DINERS_CLUB(label = "Diners Club", iconRes = R.drawable.ic_payment_diners_club),
        UNKNOWN(label = "Card", iconRes = R.drawable.ic_payment_card),

        GOOGLE_PAY(label = "Google Pay", iconRes = R.drawable.ic_google_pay_gray),
        APPLE_PAY(label = "Apple Pay", iconRes = R.drawable.ic_payment_apple_pay),
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCard> = object : Parcelable.Creator<PaymentCard> {
            override fun createFromParcel(parcel: Parcel): PaymentCard = PaymentCard(
                id = parcel.readString()!!,
                brand = CardBrand.valueOf(parcel.readString()!!),
                isDefault = parcel.readInt() != 0,
                last4 = parcel.readString()!!,
                expirationMonth = parcel.readInt(),
                expirationYear = parcel.readInt()
            )

            // Moshi does not use this; Android calls it to size arrays of cards when unparcelling
            // a list or array.
            override fun newArray(size: Int): Array<PaymentCard?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(brand.name)
        out.writeInt(if (isDefault) 1 else 0)
        out.writeString(last4)
        out.writeInt(expirationMonth)
        out.writeInt(expirationYear)
    }
}
