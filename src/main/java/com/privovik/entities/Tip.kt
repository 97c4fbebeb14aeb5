/*
 * A tip option that Realm stores and that can be passed between Android components as a
 * Parcelable; the percentage is kept as the raw JSON string and parsed on demand.
 */
package com.privovik.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class Tip(
    @SerializedName("percentage")
    var percentageStr: String? = null,
    var amount: Int = 0
) : RealmObject(), Parcelable {

    // Falls back to 0 when the percentage is missing or not a number
    fun getPercentage() = try {
        // "15" gives 15, but "12.5" makes toInt throw, so it also yields 0.
        percentageStr?.toInt() ?: 0
    } catch (e: Exception) {
        0
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(percentageStr)
        out.writeInt(amount)
    }

    companion object CREATOR : Parcelable.Creator<Tip> {
        override fun createFromParcel(parcel: Parcel): Tip {
            // Reads in the same order writeToParcel wrote, string then int; changing either order
            // mixes up the fields.
            return Tip(parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Tip?> = arrayOfNulls(size)
    }
}
