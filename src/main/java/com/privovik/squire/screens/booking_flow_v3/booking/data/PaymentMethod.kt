/*
 * Models the ways a booking can be paid as a sealed hierarchy of four variants, each giving a
 * string id and writing itself to a Parcel. PayInPerson and GooglePay return fixed ids, while
 * PaymentCard and StripeCard return the id or token of the card they wrap. Each variant's CREATOR
 * reads fields back in the same order its writeToParcel wrote them, so the two sides must be
 * changed together.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.common.data.payment.cards.StripeCardInfo

sealed class PaymentMethod : Parcelable {

    companion object {}

    abstract fun getId(): String

    /** [getId] under the property name the screens read. */
    val id: String
        /**
         * The JVM name is needed because a property called id would otherwise compile to a getter
         * named getId(), clashing with the abstract getId() above.
         */
        @JvmName("paymentMethodId") get() = getId()

    object PayInPerson : PaymentMethod() {
        override fun getId(): String {
            return methodName
        }

        // Every PayInPerson reports this fixed string as its id, not the object's name, so
        // anything matching on ids must use this value.
        private val methodName = "PayInShop"

        override fun describeContents(): Int {
            return 0
        }

        // Singleton: only a marker int is written
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PayInPerson> {
            override fun createFromParcel(parcel: Parcel): PayInPerson {
                // The marker is read and thrown away only to move the parcel past what
                // writeToParcel wrote; returning the singleton keeps identity checks working after
                // unparcelling.
                parcel.readInt()
                return PayInPerson
            }

            override fun newArray(size: Int): Array<PayInPerson?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class PaymentCard (
        val paymentCard: com.privovik.common.data.payment.cards.PaymentCard
    ) : PaymentMethod() {
        /**
         * Taken once at construction, so getId always reports the id of the card this method was
         * built with.
         */
        private val cardId: String = paymentCard.id

        override fun getId(): String {
            return cardId
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(paymentCard, flags)
        }

        companion object CREATOR: Parcelable.Creator<PaymentCard> {
            override fun createFromParcel(parcel: Parcel): PaymentCard {
                // The !! makes a parcel holding a null card throw instead of building a
                // PaymentCard with no card.
                return PaymentCard(parcel.readParcelable(PaymentCard::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<PaymentCard?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class StripeCard (
        val stripeCardToken: String,
        val stripeCardInfo: StripeCardInfo
    ) : PaymentMethod() {

        private val cardId: String = stripeCardToken

        /** The card's details under the name the card entry reads them by. */
        val cardInfo: StripeCardInfo get() = stripeCardInfo

        override fun getId(): String {
            return cardId
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The token is written before the card info, and createFromParcel reads them in that
            // same order.
            out.writeString(stripeCardToken)
            out.writeParcelable(stripeCardInfo, flags)
        }

        companion object CREATOR: Parcelable.Creator<StripeCard> {
            override fun createFromParcel(parcel: Parcel): StripeCard {
                return StripeCard(parcel.readString()!!, parcel.readParcelable(StripeCard::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<StripeCard?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class GooglePay (
        val paymentToken: String? = null
    ) : PaymentMethod() {

        /**
         * The id ignores paymentToken, so two GooglePay values with different tokens share an id
         * yet are unequal as data classes.
         */
        private val methodName = "GooglePay"

        override fun getId(): String {
            return methodName
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeString and readString both carry null, so a missing token comes back as null.
            out.writeString(paymentToken)
        }

        companion object CREATOR: Parcelable.Creator<GooglePay> {
            override fun createFromParcel(parcel: Parcel): GooglePay {
                return GooglePay(parcel.readString())
            }

            override fun newArray(size: Int): Array<GooglePay?> {
                return arrayOfNulls(size)
            }
        }

    }
}
