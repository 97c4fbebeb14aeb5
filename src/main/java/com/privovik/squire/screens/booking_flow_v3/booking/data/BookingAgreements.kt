/*
 * Holds the consent configuration together with the state of each agreement prompt for a booking,
 * and works out whether the user may go on. Parcelling writes the config, then a 0/1 flag for
 * whether the list exists, then the list's size and each state. The CREATOR reads them back in
 * that exact order.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.consent.ConsentConfig

data class BookingAgreements(
    val config: ConsentConfig,
    val promptStates: List<AgreementPromptState>?
) : Parcelable {

    // True when every prompt is approved, or skipped while not required.
    val allSatisfied: Boolean =
        promptStates != null && promptStates.all {
            it is AgreementPromptState.Approved || it is AgreementPromptState.Skipped && !it.prompt.isRequired
        }

    init {
        promptStates?.map { it.prompt }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        config.writeToParcel(out, flags)
        // The flag lets a null list come back as null rather than as an empty list, which would
        // turn allSatisfied from false to true.
        if (promptStates == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(promptStates.size)
            for (state in promptStates) {
                out.writeParcelable(state, flags)
            }
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookingAgreements> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(`in`: Parcel): BookingAgreements {
                val config = ConsentConfig.CREATOR.createFromParcel(`in`)
                val list: ArrayList<AgreementPromptState?>?
                if (`in`.readInt() == 0) {
                    list = null
                } else {
                    val size = `in`.readInt()
                    list = ArrayList(size)
                    var i = 0
                    while (i != size) {
                        // Each state is read through its stored class name, so Pending, Approved
                        // and Skipped come back as their own types.
                        list.add(`in`.readParcelable(BookingAgreements::class.java.classLoader))
                        i++
                    }
                }
                return BookingAgreements(config, list as List<AgreementPromptState>?)
            }

            override fun newArray(size: Int): Array<BookingAgreements?> =
                arrayOfNulls(size)
        }
    }
}
