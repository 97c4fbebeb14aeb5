/*
 * Represents a tip choice that can be parcelled: Predefined always has a percentage, while
 * Custom's percentage is optional. Both variants write their amount as a Serializable first. A
 * matching private creator reads each variant's fields back in the same order.
 */
package com.privovik.squire.data.features.tips

import android.os.Parcel
import android.os.Parcelable
import money.Money

sealed class Tip : Parcelable {

    data class Predefined(
            val amount: Money,
            val percentage: Int) : Tip() {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(amount)
            // PredefinedTipCreator reads the amount and then this int, so the order here must stay
            // the same.
            out.writeInt(percentage)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Predefined> = PredefinedTipCreator()
        }

    }

    data class Custom(
            val amount: Money,
            val percentage: Int? = null) : Tip() {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(amount)
            // A leading 0/1 flag marks whether a percentage follows.
            if (percentage == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(percentage)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Custom> = CustomTipCreator()
        }

    }

}

private class PredefinedTipCreator : Parcelable.Creator<Tip.Predefined> {

    override fun createFromParcel(parcel: Parcel) =
            Tip.Predefined(parcel.readSerializable() as Money, parcel.readInt())

    override fun newArray(size: Int): Array<Tip.Predefined?> = arrayOfNulls(size)
}

private class CustomTipCreator : Parcelable.Creator<Tip.Custom> {

    override fun createFromParcel(parcel: Parcel) =
            Tip.Custom(parcel.readSerializable() as Money, if (parcel.readInt() != 0) parcel.readInt() else null)

    override fun newArray(size: Int): Array<Tip.Custom?> = arrayOfNulls(size)
}
