/*
 * Realm-stored customer photo with URLs and a creation time. Its Parcelable side writes only a
 * marker Int, so reading it back gives a fresh photo with default fields.
 */
package com.privovik.entities

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import java.util.Date

open class CustomerPhoto : RealmObject(), Parcelable {

    var id: String = ""
    var url: String = ""
    var thumbnail: String = ""
    /**
     * Defaults to the moment of construction, and Customer.avatar compares this value to pick the
     * newest photo.
     */
    var createdAt: Date = Date()

    // Only a marker value is parcelled; the properties are not carried over.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomerPhoto> {
        override fun createFromParcel(parcel: Parcel): CustomerPhoto {
            parcel.readInt()
            return CustomerPhoto()
        }

        override fun newArray(size: Int): Array<CustomerPhoto?> = arrayOfNulls(size)
    }
}
