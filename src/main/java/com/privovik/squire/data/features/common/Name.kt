/*
 * Holds an optional first and last name and derives display forms from their capitalized versions.
 * Every derived property is computed once at construction. Only the two raw strings are parcelled,
 * so the derived values are rebuilt after unparcelling.
 */
package com.privovik.squire.data.features.common

import android.os.Parcel
import android.os.Parcelable

data class Name(val firstName: String?, val lastName: String?) : Parcelable {

    val normalizedFirstName: String? = firstName?.capitalize()
    val normalizedLastName: String? = lastName?.capitalize()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(lastName)
    }

    override fun describeContents(): Int = 0

    /**
     * Takes the first character of each capitalized part that exists and is non-empty. For
     * example, ("john", "doe") gives "JD" and (null, "doe") gives "D".
     */
    val initials: String = buildString {
        normalizedFirstName?.firstOrNull()?.let { append(it) }
        normalizedLastName?.firstOrNull()?.let { append(it) }
    }

    val fullName: String = buildString {
        if (normalizedFirstName?.isBlank() != true) normalizedFirstName?.let { append(it) }
        // The space is added only when both parts are non-blank. For example, ("john", "doe")
        // gives "John Doe", while ("", "doe") gives "Doe".
        if (!firstName.isNullOrBlank() && !normalizedLastName.isNullOrBlank()) {
            append(" ")
        }
        if (normalizedLastName?.isBlank() != true) normalizedLastName?.let { append(it) }
    }

    // First name followed by the initial of the last name, e.g. "John D."
    val shortName: String = buildString {
        if (normalizedFirstName?.isBlank() != true) normalizedFirstName?.let { append(it) }
        if (!firstName.isNullOrBlank() && !normalizedLastName.isNullOrBlank()) {
            append(" ")
        }
        // With no last name, the result is just the first name. A last name alone also works:
        // (null, "doe") gives "D.".
        if (!normalizedLastName.isNullOrBlank()) {
            append(normalizedLastName.first())
            append('.')
        }
    }

    /**
     * One part a line; a null part is left out, e.g. ("john", null) gives "John".
     */
    val displayText: String = listOfNotNull(normalizedFirstName, normalizedLastName).joinToString("\n")

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Name> {
            // Reads firstName then lastName, matching the order in writeToParcel. Either one may
            // come back null.
            override fun createFromParcel(parcel: Parcel): Name = Name(
                firstName = parcel.readString(),
                lastName = parcel.readString(),
            )

            override fun newArray(size: Int): Array<Name?> = arrayOfNulls(size)
        }
    }
}
