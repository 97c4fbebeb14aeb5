/*
 * Wraps one Shop so it can be passed as a Parcelable argument. The parcel holds only the Shop's
 * own fields: Shop.writeToParcel writes them and Shop.CREATOR reads them back. The two sides must
 * stay in step.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.shops.Shop

data class BookingLorviDorSelectionArgs(val shop: Shop) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingLorviDorSelectionArgs> = SelectionArgsCreator()
        private class SelectionArgsCreator : Parcelable.Creator<BookingLorviDorSelectionArgs> {
            // Nothing precedes the shop's fields in the parcel, so this reads exactly what
            // writeToParcel wrote and nothing else.
            override fun createFromParcel(parcel: Parcel): BookingLorviDorSelectionArgs {
                return BookingLorviDorSelectionArgs(
                    Shop.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<BookingLorviDorSelectionArgs?> {
                return Array(size) { null }
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        shop.writeToParcel(out, flags)
    }
}
