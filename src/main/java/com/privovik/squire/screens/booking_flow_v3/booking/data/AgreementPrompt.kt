/*
 * Defines the kinds of agreement a booking can ask the user to accept, each carrying the data its
 * prompt shows and a fixed isRequired flag. Each subclass writes its own fields to a Parcel, and
 * its CREATOR reads them back in the same order, so the two sides must change together. The age
 * and cancellation prompts are required, and the phone and email consent prompts are not. That
 * flag decides whether skipping a prompt still lets the agreements count as satisfied.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.shops.Shop
import app.clock.ZonedDateTimeWrapper

sealed class AgreementPrompt : Parcelable {

    /**
     * Read by BookingAgreements.allSatisfied, where a Skipped state only counts as satisfied when
     * this is false.
     */
    abstract val isRequired: Boolean

    /**
     * The parcel holds only the age, as one int. The default of 21 applies only when the class is
     * built in code, because the CREATOR always passes the value it read.
     */
    data class MinimumAge(val minimumAge: Int = 21) : AgreementPrompt() {

        override val isRequired = true

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(minimumAge)
        }

        companion object {

            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<MinimumAge> {
                override fun createFromParcel(`in`: Parcel): MinimumAge =
                    MinimumAge(`in`.readInt())

                override fun newArray(size: Int): Array<MinimumAge?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * lastCancellationTime may be null. writeSerializable stores the null and readSerializable
     * returns it, which is why the read is cast to the nullable ZonedDateTimeWrapper?.
     */
    data class CancellationPolicy(val lastCancellationTime: ZonedDateTimeWrapper?) : AgreementPrompt() {

        override val isRequired = true

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(lastCancellationTime)
        }

        companion object {

            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<CancellationPolicy> {
                override fun createFromParcel(`in`: Parcel): CancellationPolicy =
                    CancellationPolicy(`in`.readSerializable() as ZonedDateTimeWrapper?)

                override fun newArray(size: Int): Array<CancellationPolicy?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * The shop writes its own fields straight into the parcel with no class name in front. The
     * CREATOR must therefore rebuild it through Shop.CREATOR rather than readParcelable.
     */
    data class ConsentPhone(val shop: Shop) : AgreementPrompt() {

        override val isRequired: Boolean
            get() = false

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            shop.writeToParcel(out, flags)
        }

        companion object {

            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<ConsentPhone> {
                override fun createFromParcel(`in`: Parcel): ConsentPhone =
                    ConsentPhone(Shop.CREATOR.createFromParcel(`in`))

                override fun newArray(size: Int): Array<ConsentPhone?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcelled the same way as ConsentPhone. It is not required, so a Skipped state for it still
     * satisfies the agreements.
     */
    data class ConsentEmail(val shop: Shop) : AgreementPrompt() {

        override val isRequired: Boolean
            get() = false

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            shop.writeToParcel(out, flags)
        }

        companion object {

            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<ConsentEmail> {
                override fun createFromParcel(`in`: Parcel): ConsentEmail =
                    ConsentEmail(Shop.CREATOR.createFromParcel(`in`))

                override fun newArray(size: Int): Array<ConsentEmail?> =
                    arrayOfNulls(size)
            }
        }
    }
}
