/*
 * Holds the whole booking-flow state (the order selection plus confirmation, price, loading,
 * agreements, customer and payment) and turns it into an Android Parcel and back. The parcel
 * constructor must read values in exactly the order writeToParcel writes them. Nested nullable
 * values are framed by an int flag, 0 for absent and 1 for present, written before their own data.
 * The platform rebuilds instances through CREATOR.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable

data class BookingInfo(
    val orderSelection: BookingOrderSelection,
    val orderConfirmed: Boolean = false,
    val priceInformation: PriceInformation? = null,
    val cartInfoIsLoading: Boolean = false,
    val agreements: BookingAgreements? = null,
    val customerInfo: CustomerInfo? = null,
    val paymentMethod: PaymentMethod? = null
) : Parcelable {
    /**
     * Read order mirrors writeToParcel field for field; one read out of place shifts every read
     * after it and corrupts the object.
     */
    constructor(parcel: Parcel) : this(
        BookingOrderSelection.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else PriceInformation.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) BookingAgreements.CREATOR.createFromParcel(parcel) else null,
        parcel.readParcelable(BookingInfo::class.java.classLoader),
        parcel.readParcelable(BookingInfo::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        orderSelection.writeToParcel(parcel, flags)
        parcel.writeInt(if (orderConfirmed) 1 else 0)
        // The flag is written first so the reader knows whether PriceInformation data follows.
        if (priceInformation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceInformation.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (cartInfoIsLoading) 1 else 0)
        if (agreements == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            agreements.writeToParcel(parcel, flags)
        }
        // writeParcelable records the concrete class, so readParcelable can restore the right
        // CustomerInfo subtype.
        parcel.writeParcelable(customerInfo, flags)
        parcel.writeParcelable(paymentMethod, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingInfo> {
        override fun createFromParcel(parcel: Parcel): BookingInfo {
            return BookingInfo(parcel)
        }

        override fun newArray(size: Int): Array<BookingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
