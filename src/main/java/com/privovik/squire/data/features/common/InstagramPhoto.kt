/*
 * Pairs a Photo with a caption so the pair can cross Android Parcel boundaries. writeToParcel lets
 * Photo write its two strings first and then adds the caption, and CREATOR reads them back in that
 * same order.
 */
package com.privovik.squire.data.features.common

import android.os.Parcel
import android.os.Parcelable

data class InstagramPhoto(val photo: Photo, val caption: String) :
    Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        photo.writeToParcel(out, flags)
        out.writeString(caption)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InstagramPhoto> =
            object : Parcelable.Creator<InstagramPhoto> {
                override fun createFromParcel(parcel: Parcel): InstagramPhoto {
                    // The Photo is read first because its strings come before the caption in the
                    // parcel. A null caption throws at the !!.
                    return InstagramPhoto(
                        photo = Photo.CREATOR.createFromParcel(parcel),
                        caption = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<InstagramPhoto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
