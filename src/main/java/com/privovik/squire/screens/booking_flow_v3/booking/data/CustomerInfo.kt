/*
 * Represents the booking customer as either an existing Customer record or contact details for a
 * new customer. Each variant writes only the value it wraps and writes no type tag. The writer
 * must record the subtype, as writeParcelable does in BookingInfo, and each variant's own CREATOR
 * reads the wrapped value back.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation

sealed class CustomerInfo : Parcelable {

    data class ExistingCustomer(
        val customer: Customer
    ): CustomerInfo() {
        /**
         * Only the Customer's own fields are written, so ExistingCustomer.CREATOR must be used to
         * read them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            customer.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ExistingCustomer> {
            override fun createFromParcel(parcel: Parcel): ExistingCustomer {
                return ExistingCustomer(Customer.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ExistingCustomer?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class NewCustomer(
        val contactInformation: ContactInformation.State
    ): CustomerInfo() {
        /**
         * Writes just the contact-information state, and NewCustomer.CREATOR reads it back the
         * same way.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            contactInformation.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<NewCustomer> {
            override fun createFromParcel(parcel: Parcel): NewCustomer {
                // parcelableCreator from kotlinx.parcelize looks up the CREATOR of
                // ContactInformation.State by its reified type.
                return NewCustomer(parcelableCreator<ContactInformation.State>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<NewCustomer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
