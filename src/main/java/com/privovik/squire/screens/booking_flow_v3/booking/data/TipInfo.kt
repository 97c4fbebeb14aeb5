/*
 * Carries a booking's tip choices: the predefined tips, an optional default, the currency, an
 * optional custom tip and whichever tip is selected. writeToParcel flattens these by hand, with
 * optional tips preceded by a 0 or 1 presence flag and the selected tip written along with its
 * class name. createFromParcel reads every piece in exactly that order, so any field added or
 * reordered must change on both sides.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.tips.Tip
import java.util.ArrayList
import java.util.Currency

data class TipInfo(
    val predefinedTips: List<Tip.Predefined>,
    val defaultTip: Tip.Predefined?,
    val currency: Currency,
    val customTip: Tip.Custom?,
    val selectedTip: Tip?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // List is written as its size followed by each tip
        out.writeInt(predefinedTips.size)
        for (tip in predefinedTips) {
            // Tips are written inline without a class name, so the reader rebuilds them with
            // Tip.Predefined.CREATOR.
            tip.writeToParcel(out, flags)
        }
        if (defaultTip == null) {
            // 0 marks an absent tip; the reader treats any other value as present and then reads
            // the tip that follows.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            defaultTip.writeToParcel(out, flags)
        }
        out.writeSerializable(currency)
        if (customTip == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            customTip.writeToParcel(out, flags)
        }
        // writeParcelable records the class, so the selected tip is rebuilt as whatever Tip
        // subclass it was, or as null.
        out.writeParcelable(selectedTip, flags)
    }

    companion object CREATOR: Parcelable.Creator<TipInfo> {
        override fun createFromParcel(parcel: Parcel): TipInfo {
            val size = parcel.readInt()
            // The count read first sizes the list and fixes how many predefined tips follow in the
            // parcel.
            val tips = ArrayList<Tip.Predefined>(size)
            for (i in 0 until size) {
                tips.add(Tip.Predefined.CREATOR.createFromParcel(parcel))
            }
            val defaultTip = if (parcel.readInt() == 0) {
                null
            } else {
                Tip.Predefined.CREATOR.createFromParcel(parcel)
            }
            val currency = parcel.readSerializable() as Currency
            val customTip =  if (parcel.readInt() == 0) {
                null
            } else {
                Tip.Custom.CREATOR.createFromParcel(parcel)
            }
            // TipInfo's class loader is used to resolve the class name stored with the selected
            // tip.
            val selectedTip = parcel.readParcelable<Tip?>(TipInfo::class.java.classLoader)
            return TipInfo(
                predefinedTips = tips,
                defaultTip = defaultTip,
                currency = currency,
                customTip = customTip,
                selectedTip = selectedTip
            )
        }

        override fun newArray(size: Int): Array<TipInfo?> {
            return arrayOfNulls(size)
        }
    }

}
