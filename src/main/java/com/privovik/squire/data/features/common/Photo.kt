/*
 * Holds a photo's full-size and thumbnail URLs and carries them across Parcel boundaries.
 * writeToParcel and CREATOR must keep url before thumbnailUrl, and InstagramPhoto depends on this
 * pair coming first in its own parcel.
 */
package com.privovik.squire.data.features.common

import android.os.Parcel
import android.os.Parcelable

data class Photo(val url: String, val thumbnailUrl: String) :
    Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(thumbnailUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Photo> =
            object : Parcelable.Creator<Photo> {
                override fun createFromParcel(parcel: Parcel): Photo {
                    // A null string in either slot throws at the !!, because both fields are
                    // non-null.
                    return Photo(url = parcel.readString()!!, thumbnailUrl = parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Photo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
