/*
 * Customer holds a customer's identity, contact details, verification flags and photos, and can be
 * passed between Android components as a Parcelable. The secondary constructor reads the parcel in
 * exactly the order writeToParcel writes it, and CREATOR hands each parcel to that constructor.
 */
package com.privovik.squire.data.features.customers

import android.os.Parcel
import android.os.Parcelable
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber as i_2
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.Photo

data class Customer(
    @JvmField val id: String,
    @JvmField val name: Name,
    @JvmField val phone: i_2?,
    @JvmField val email: String?,
    @JvmField val emailVerified: Boolean,
    @JvmField val phoneVerified: Boolean,
    @JvmField val photos: List<Photo>
) : Parcelable {

    init {
        photos.firstOrNull()
    }

    /**
     * Reads must match writeToParcel field for field, because a parcel has no field names and any
     * shift misreads every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Name.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as i_2?,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        // Photos are read as a count followed by each photo, without per-item markers
        List(parcel.readInt()) { Photo.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        name.writeToParcel(parcel, flags)
        // A null phone is written as a serialized null and read back as null.
        parcel.writeSerializable(phone)
        parcel.writeString(email)
        // Booleans travel as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (emailVerified) 1 else 0)
        parcel.writeInt(if (phoneVerified) 1 else 0)
        // An empty list writes 0, which the reader turns back into an empty list.
        parcel.writeInt(photos.size)
        for (photo in photos) {
            photo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            return Customer(parcel)
        }

        override fun newArray(size: Int): Array<Customer?> {
            return arrayOfNulls(size)
        }
    }
}
