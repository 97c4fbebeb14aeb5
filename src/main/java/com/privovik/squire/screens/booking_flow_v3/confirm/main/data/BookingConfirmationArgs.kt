/*
 * Packs the shop and price information for the confirmation screen into a Parcel by delegating to
 * each part's own writer and CREATOR. The shop is written and read first.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.booking.data.PriceInformation

data class BookingConfirmationArgs(
    val shop: Shop,
    val priceInformation: PriceInformation
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.let {
        // No markers or lengths separate the parts, so reading depends on Shop consuming exactly
        // what it wrote before PriceInformation reads.
        shop.writeToParcel(it, flags)
        priceInformation.writeToParcel(it, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingConfirmationArgs> = ArgsCreator()

        private class ArgsCreator : Parcelable.Creator<BookingConfirmationArgs> {
            override fun newArray(arraySize: Int): Array<BookingConfirmationArgs?> = arrayOfNulls(arraySize)

            override fun createFromParcel(parcel: Parcel): BookingConfirmationArgs =
                BookingConfirmationArgs(
                    shop = Shop.CREATOR.createFromParcel(parcel),
                    priceInformation = PriceInformation.CREATOR.createFromParcel(parcel)
                )
        }
    }
}
