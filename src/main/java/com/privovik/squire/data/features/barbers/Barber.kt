/*
 * Holds a barber and writes it to and reads it from a Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, because a Parcel carries
 * no field names. Nullable parts are written with a marker or as null, and booleans are written as
 * ints.
 */
package com.privovik.squire.data.features.barbers

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.common.InstagramPhoto
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.Photo
import java.time.LocalDateTime

/**
 * A barber of a shop as the v3 booking flow shows it. [nextAvailableTime] is in the shop's time
 * zone; [requirePasscode] marks a private barber that has to be unlocked with a code.
 */
data class Barber(
    val id: String,
    val order: Long,
    val name: Name,
    val profilePhoto: Photo?,
    val instagramPhotos: List<InstagramPhoto>,
    val instagramNickName: String?,
    val nextAvailableTime: LocalDateTime?,
    val requirePasscode: Boolean,
    val allowMultipleServices: Boolean,
    val advanceCancelMinutes: Long,
    val advanceBookDays: Int,
    val tipEnabled: Boolean,
    val canCustomerCancel: Boolean,
) : Parcelable {

    // The screens read some fields under these names.
    val profile: Name get() = name
    val photo: Photo? get() = profilePhoto
    val nextAvailable: LocalDateTime? get() = nextAvailableTime
    val locked: Boolean get() = requirePasscode
    val cancellationMinutes: Long get() = advanceCancelMinutes
    val instagram: List<InstagramPhoto> get() = instagramPhotos

    /**
     * Returns 0 because nothing in this parcel needs special handling.
     */
    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel field by field. A field added
     * to one side has to be added to the other at the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(id)
        writeLong(order)
        name.writeToParcel(out, flags)
        // A 0 or 1 marker comes before the photo, so the reader knows whether Photo's own data
        // follows.
        if (profilePhoto == null) {
            writeInt(0)
        } else {
            writeInt(1)
            profilePhoto.writeToParcel(out, flags)
        }
        // The count goes first, so the reader's List(count) reads exactly that many photos. With 2
        // photos, this writes 2 and then each photo.
        writeInt(instagramPhotos.size)
        instagramPhotos.forEach { it.writeToParcel(out, flags) }
        writeString(instagramNickName)
        // LocalDateTime is Serializable; a null value is written here and read back as null.
        writeSerializable(nextAvailableTime)
        // Booleans go as 1 or 0, and the reader treats any non-zero value as true.
        writeInt(if (requirePasscode) 1 else 0)
        writeInt(if (allowMultipleServices) 1 else 0)
        writeLong(advanceCancelMinutes)
        writeInt(advanceBookDays)
        writeInt(if (tipEnabled) 1 else 0)
        writeInt(if (canCustomerCancel) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Barber> {
            // The id is read with !! because writeToParcel wrote it from a non-null property.
            override fun createFromParcel(parcel: Parcel) = Barber(
                id = parcel.readString()!!,
                order = parcel.readLong(),
                name = Name.CREATOR.createFromParcel(parcel),
                profilePhoto = if (parcel.readInt() == 0) null else Photo.CREATOR.createFromParcel(parcel),
                instagramPhotos = List(parcel.readInt()) { InstagramPhoto.CREATOR.createFromParcel(parcel) },
                instagramNickName = parcel.readString(),
                nextAvailableTime = parcel.readSerializable() as LocalDateTime?,
                requirePasscode = parcel.readInt() != 0,
                allowMultipleServices = parcel.readInt() != 0,
                advanceCancelMinutes = parcel.readLong(),
                advanceBookDays = parcel.readInt(),
                tipEnabled = parcel.readInt() != 0,
                canCustomerCancel = parcel.readInt() != 0,
            )

            // Returns an array of nulls of the requested size, ready to be filled.
            override fun newArray(size: Int): Array<Barber?> = arrayOfNulls(size)
        }
    }
}
