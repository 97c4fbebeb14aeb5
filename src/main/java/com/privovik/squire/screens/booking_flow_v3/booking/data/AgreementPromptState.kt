/*
 * Tracks where the user stands on one AgreementPrompt: waiting, accepted or passed over. Each
 * state writes its prompt with writeParcelable, which records the concrete prompt class before its
 * fields. The CREATOR can then rebuild whichever AgreementPrompt subclass was stored, finding that
 * class's CREATOR through the given class loader.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable

sealed class AgreementPromptState(open val prompt: AgreementPrompt) : Parcelable {

    /**
     * Not yet answered, so it never counts toward BookingAgreements.allSatisfied.
     */
    data class Pending(override val prompt: AgreementPrompt) : AgreementPromptState(prompt) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(prompt, flags)
        }

        companion object {

            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Pending> {
                override fun createFromParcel(`in`: Parcel): Pending =
                    Pending(`in`.readParcelable<AgreementPrompt>(Pending::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<Pending?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Accepted, which satisfies any prompt, required or not.
     */
    data class Approved(override val prompt: AgreementPrompt) : AgreementPromptState(prompt) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(prompt, flags)
        }

        companion object {

            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Approved> {
                override fun createFromParcel(`in`: Parcel): Approved =
                    Approved(`in`.readParcelable<AgreementPrompt>(Approved::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<Approved?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Counts as satisfied only when the prompt's isRequired is false. For example, a skipped
     * ConsentEmail passes, but a skipped MinimumAge does not.
     */
    data class Skipped(override val prompt: AgreementPrompt) : AgreementPromptState(prompt) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(prompt, flags)
        }


        companion object {

            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Skipped> {
                override fun createFromParcel(`in`: Parcel) =
                    Skipped(`in`.readParcelable<AgreementPrompt>(Skipped::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<Skipped?> =
                    arrayOfNulls(size)
            }
        }
    }
}
