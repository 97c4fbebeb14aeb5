/*
 * Holds one alert and lets it cross a Parcel. writeToParcel writes the uid, duration, message and
 * type in a fixed order, and CREATOR hands the Parcel to the secondary constructor, which reads
 * them back in that same order.
 */
package com.privovik.alerts.data

import com.privovik.alerts.data.AlertType
import android.animation.ValueAnimator
import android.os.Parcel
import android.os.Parcelable
import com.privovik.resources.Text

data class Alert(
    val alertUid: Long,
    val duration: Long,
    val message: Text,
    val type: AlertType,
    val animator: ValueAnimator?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(alertUid)
        parcel.writeLong(duration)
        parcel.writeParcelable(message, flags)
        // The type is stored as its ordinal, so reordering the AlertType constants changes what
        // already written parcels decode to.
        parcel.writeInt(type.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object
    {
        @JvmField
        val CREATOR = AlertCreator()
    }

    class AlertCreator: Parcelable.Creator<Alert>
    {
        override fun createFromParcel(parcel: Parcel): Alert
        {
            return Alert(parcel)
        }

        override fun newArray(size: Int): Array<Alert?>
        {
            return arrayOfNulls(size)
        }

    }

    /**
     * A null message read here throws through !!, and the animator is never written, so it always
     * comes back null.
     */
    constructor(parcel: Parcel): this(
        alertUid = parcel.readLong(),
        duration = parcel.readLong(),
        message = parcel.readParcelable(Text::class.java.classLoader)!!,
        type = AlertType.values()[parcel.readInt()],
        animator = null
    )
}
