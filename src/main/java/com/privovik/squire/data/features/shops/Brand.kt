/*
 * A brand, with its optional list of shops, that can travel in a Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, since the reader takes values by
 * position. The shops list goes in as a count followed by each Shop's own parcel form. A count of
 * -1 marks a null list, so a brand copy without shops reads back as null and not as an empty list.
 */
package com.privovik.squire.data.features.shops

import android.os.Parcel
import android.os.Parcelable
import java.util.Currency

/**
 * A brand (chain of shops). [shops] is null on the copy that is attached to each of its shops.
 */
data class Brand(
    val id: String,
    val name: String,
    val description: String? = null,
    val instagram: String? = null,
    val email: String? = null,
    val currency: Currency? = null,
    val shops: List<Shop>? = null,
    val countryCode: String? = null,
    val phoneCountryCode: String? = null,
    val phone: String? = null,
    val scheduling: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields go in constructor order; a new field must be added at the same position in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int): Unit = out.run {
        writeString(id)
        writeString(name)
        writeString(description)
        writeString(instagram)
        writeString(email)
        // Currency is Serializable, so it goes through writeSerializable; a null currency is
        // written as null as well.
        writeSerializable(currency)
        if (shops == null) {
            // -1 keeps a null list apart from an empty one, which writes 0.
            writeInt(-1)
        } else {
            writeInt(shops.size)
            // Each shop writes its fields inline here, so the reader must rebuild them with
            // Shop.CREATOR at this exact point.
            shops.forEach { it.writeToParcel(out, flags) }
        }
        writeString(countryCode)
        writeString(phoneCountryCode)
        writeString(phone)
        writeString(scheduling)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Brand> = object : Parcelable.Creator<Brand> {
            // For example, a count of 2 reads two Shop records in turn, and -1 gives null; the !!
            // on id and name fails if those were written null.
            override fun createFromParcel(parcel: Parcel): Brand = Brand(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                description = parcel.readString(),
                instagram = parcel.readString(),
                email = parcel.readString(),
                currency = parcel.readSerializable() as Currency?,
                shops = parcel.readInt().let { size ->
                    if (size < 0) null else List(size) { Shop.CREATOR.createFromParcel(parcel) }
                },
                countryCode = parcel.readString(),
                phoneCountryCode = parcel.readString(),
                phone = parcel.readString(),
                scheduling = parcel.readString(),
            )

            override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)
        }
    }
}
