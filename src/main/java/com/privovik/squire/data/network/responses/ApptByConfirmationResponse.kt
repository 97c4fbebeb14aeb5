/*
 * Models a reply that pairs an appointment lookup with the customer's profile status. Gson
 * annotations give the enums their lowercase wire names. Derived getters combine the nullable
 * appointment fields without changing them. The nested profile status can also travel through an
 * Android Parcel, where writeToParcel and CREATOR must handle the same fields in the same order.
 */
package com.privovik.squire.data.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.privovik.entities.Appointment
import com.privovik.entities.Customer

import com.google.gson.annotations.SerializedName

data class ApptByConfirmationResponse(
    var state: String,
    var message: String,
    var profileState: ProfileState,
    var appointment: Appointment?,
    var waitingList: Appointment?,
    var upcomingwaitingLists: List<Appointment>?,
    var upcomingAppointments: List<Appointment>?,
    var pastAppointments: List<Appointment>?
){
    /**
     * Joins the single appointment, then upcoming, then past entries, treating null lists as
     * empty. Waiting-list fields are left out. With appointment null, two upcoming and one past,
     * the result has three items.
     */
    val allAppointments: List<Appointment>
        get() = listOfNotNull(appointment) + (upcomingAppointments ?: emptyList()) + (pastAppointments
            ?: emptyList())

    /**
     * Falls back to the waiting-list entry only when no appointment is present.
     */
    val primaryAppointment: Appointment?
        get() = appointment ?: waitingList

    data class ProfileState(
        val code: Code,
        val missingFields: List<MissingField>,
        val customer: Customer?
    ) : Parcelable {
        val isComplete: Boolean
            get() = code == Code.COMPLETE
        val isIncomplete: Boolean
            get() = code == Code.INCOMPLETE

        @Suppress("unused")
        val isInsufficient: Boolean
            get() = code == Code.INSUFFICIENT

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here is the format CREATOR reads back: code name, missing-field count,
         * each field name, then the customer.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(code.name)
            // The list is written as its size followed by each entry's name
            dest.writeInt(missingFields.size)
            for (field in missingFields) {
                dest.writeString(field.name)
            }
            dest.writeParcelable(customer, flags)
        }

        /**
         * Gson maps each lowercase JSON string to its constant through SerializedName, not through
         * value.
         */
        enum class Code(val value: String) {

            @SerializedName("complete")
            COMPLETE("complete"),

            @SerializedName("incomplete")
            INCOMPLETE("incomplete"),

            @SerializedName("insufficient")
            INSUFFICIENT("insufficient");
        }

        enum class MissingField(val value: String) {

            @SerializedName("email")
            EMAIL("email"),

            @SerializedName("lastName")
            LAST_NAME("lastName"),

            @SerializedName("phone")
            PHONE("phone");
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProfileState> =
                object : Parcelable.Creator<ProfileState> {
                    override fun createFromParcel(source: Parcel): ProfileState {
                        // valueOf throws IllegalArgumentException if the stored name matches no
                        // constant, so enum names must not change between writing and reading.
                        val code = Code.valueOf(source.readString()!!)
                        val size = source.readInt()
                        val missingFields = ArrayList<MissingField>(size)
                        var i = 0
                        // Reads exactly the count written earlier, so a count of zero gives an
                        // empty list.
                        while (i != size) {
                            missingFields.add(MissingField.valueOf(source.readString()!!))
                            i++
                        }
                        // The class loader lets the nullable customer be rebuilt, and a written
                        // null comes back as null.
                        val customer = source.readParcelable<Customer>(ProfileState::class.java.classLoader)
                        return ProfileState(code, missingFields, customer)
                    }

                    override fun newArray(size: Int): Array<ProfileState?> = arrayOfNulls(size)
                }
        }
    }

}
