/*
 * Holds a shop's booking-related data and flattens it into an Android Parcel so it can move
 * between components. CREATOR rebuilds a Shop by reading each value back in exactly the order
 * writeToParcel wrote it. Optional objects and the distance are written as a 0/1 presence flag,
 * followed by the value only when the flag is 1. Lists are written as a count followed by each
 * element, and booleans as ints. Nested objects write into the same parcel inline, so any change
 * to order or encoding must be made on both sides together.
 */
package com.privovik.squire.data.features.shops

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.common.Photo
import java.time.ZoneId
import java.util.Currency
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

data class Shop(
    val id: String,
    val name: String,
    val alias: String?,
    val phone: PhoneNumber?,
    val zoneId: ZoneId,
    @JvmField val address: Address,
    @JvmField val latLon: LatLon?,
    val distanceInMiles: Double?,
    val photos: List<Photo>,
    val currency: Currency,
    val tipEnabled: Boolean,
    val noDefaultTip: Boolean,
    val adultsOnly: Boolean,
    val waitingListEnabled: Boolean,
    val waitingLists: List<WaitingList>,
    val brand: Brand?,
    val allowBookWithAnyBarber: Boolean,
    val allowMultipleServices: Boolean,
    val overrideBookingUrl: String?,
    val staticMapUrl: String?,
    val advanceBookDays: Int,
) : Parcelable {
    /** The shop's time zone, the name the time screens read it by. */
    val timeZone: ZoneId get() = zoneId

    override fun describeContents() = 0

    /**
     * run makes the parcel the receiver, so each bare write call goes to out; the sequence of
     * writes below is the layout that createFromParcel expects.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(id)
        writeString(name)
        writeString(alias)
        // Phone and zone go through Java serialization; phone may be null, while the reader casts
        // the zone back as non-null ZoneId.
        writeSerializable(phone)
        writeSerializable(zoneId)
        address.writeToParcel(out, flags)
        // A 0 means no location and nothing else is written for it; a 1 means the location's own
        // fields follow directly.
        if (latLon == null) {
            writeInt(0)
        } else {
            writeInt(1)
            latLon.writeToParcel(out, flags)
        }
        // For example, a distance of 2.5 writes int 1 then double 2.5, while null writes only int
        // 0.
        if (distanceInMiles == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(distanceInMiles)
        }
        // Lists are written as their size followed by each element
        writeInt(photos.size)
        for (photo in photos) {
            photo.writeToParcel(out, flags)
        }
        writeSerializable(currency)
        // Each flag is stored as 1 or 0; the reader treats any nonzero int as true.
        writeInt(if (tipEnabled) 1 else 0)
        writeInt(if (noDefaultTip) 1 else 0)
        writeInt(if (adultsOnly) 1 else 0)
        writeInt(if (waitingListEnabled) 1 else 0)
        // For example, two waiting lists write 2, then the first list's id and flag, then the
        // second's.
        writeInt(waitingLists.size)
        for (waitingList in waitingLists) {
            waitingList.writeToParcel(out, flags)
        }
        if (brand == null) {
            writeInt(0)
        } else {
            writeInt(1)
            brand.writeToParcel(out, flags)
        }
        writeInt(if (allowBookWithAnyBarber) 1 else 0)
        writeInt(if (allowMultipleServices) 1 else 0)
        writeString(overrideBookingUrl)
        writeString(staticMapUrl)
        writeInt(advanceBookDays)
    }

    /**
     * Pairs an id with an enabled flag, written as a string and then a 0/1 int and read back in
     * that order.
     */
    data class WaitingList(
        val id: String,
        val enabled: Boolean,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(id)
            writeInt(if (enabled) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WaitingList> {
                override fun createFromParcel(parcel: Parcel): WaitingList {
                    return WaitingList(
                        id = parcel.readString()!!,
                        enabled = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<WaitingList?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Shop> {
            // Kotlin evaluates named arguments in the order they are written, so the reads below
            // run top to bottom and match the write order exactly.
            override fun createFromParcel(parcel: Parcel): Shop {
                return Shop(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    alias = parcel.readString(),
                    phone = parcel.readSerializable() as PhoneNumber?,
                    zoneId = parcel.readSerializable() as ZoneId,
                    address = Address.CREATOR.createFromParcel(parcel),
                    latLon = if (parcel.readInt() == 0) null else LatLon.CREATOR.createFromParcel(parcel),
                    distanceInMiles = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    photos = List(parcel.readInt()) { Photo.CREATOR.createFromParcel(parcel) },
                    currency = parcel.readSerializable() as Currency,
                    tipEnabled = parcel.readInt() != 0,
                    noDefaultTip = parcel.readInt() != 0,
                    adultsOnly = parcel.readInt() != 0,
                    waitingListEnabled = parcel.readInt() != 0,
                    waitingLists = List(parcel.readInt()) { WaitingList.CREATOR.createFromParcel(parcel) },
                    brand = if (parcel.readInt() == 0) null else Brand.CREATOR.createFromParcel(parcel),
                    allowBookWithAnyBarber = parcel.readInt() != 0,
                    allowMultipleServices = parcel.readInt() != 0,
                    overrideBookingUrl = parcel.readString(),
                    staticMapUrl = parcel.readString(),
                    advanceBookDays = parcel.readInt(),
                )
            }

            // Returns an array of nulls of the requested size for the framework to fill with
            // parceled shops.
            override fun newArray(size: Int): Array<Shop?> {
                return arrayOfNulls(size)
            }
        }
    }
}
