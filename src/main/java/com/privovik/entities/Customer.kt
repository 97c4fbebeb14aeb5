/*
 * Realm-stored customer profile that is also Parcelable. Only a marker Int goes into the parcel,
 * so reading it back gives an empty Customer with default fields.
 */
package com.privovik.entities

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject

open class Customer : RealmObject(),
    Parcelable {

    open var id: String = ""
    open var firstName: String? = null
    open var lastName: String? = null
    open var phone: String? = null
    open var email: String? = null
    open var gender: String? = null
    open var photos: RealmList<CustomerPhoto> = RealmList()

    open var emailVerified: Boolean? = null
    open var phoneVerified: Boolean? = null

    /**
     * Picks the photo with the latest createdAt, and is null when photos is empty.
     */
    val avatar: CustomerPhoto?
        get() = photos.maxByOrNull { it.createdAt }

    /**
     * Always joins the two parts with a space, so a missing name leaves a leading or trailing
     * space, and both missing gives a single space.
     */
    fun fullname() = "${firstName ?: ""} ${lastName ?: ""}"

    fun copy(): Customer {
        val relatedCustomer = Customer()
        relatedCustomer.id = this.id
        relatedCustomer.firstName = this.firstName
        relatedCustomer.lastName = this.lastName
        relatedCustomer.phone = this.phone
        relatedCustomer.email = this.email
        relatedCustomer.gender = this.gender
        // The photos reference is assigned as-is, so the copy and the original share the same
        // RealmList object.
        relatedCustomer.photos = this.photos
        relatedCustomer.emailVerified = this.emailVerified
        relatedCustomer.phoneVerified = this.phoneVerified
        return relatedCustomer
    }

    // Only a marker value is parcelled; the properties are not carried over.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            // Reads the marker Int that writeToParcel wrote, which moves the parcel position past
            // it.
            parcel.readInt()
            return Customer()
        }

        override fun newArray(size: Int): Array<Customer?> = arrayOfNulls(size)
    }
}
