package com.privovik.entities

import io.realm.RealmObject

open class Address(
    var street: String = "",
    var street2: String? = null,
    var city: String = "",
    var state: String = "",
    var zip: String = ""
) : RealmObject() {

    /** e.g. "1 Main St, Suite 2, Springfield, IL 62701"; blank parts are left out. */
    val formatted: String
        get() = listOf(street, street2.orEmpty(), city, "$state $zip".trim()).filter { it.isNotBlank() }.joinToString(", ")

    /** The address one part per line: street, street2, then "city, state zip"; blank parts are left out. */
    fun toLineSeparatedString(): String =
        listOf(street, street2.orEmpty(), listOf(city, "$state $zip".trim()).filter { it.isNotBlank() }.joinToString(", "))
            .filter { it.isNotBlank() }.joinToString("\n")

    /** The callers that show or encode an address (details screen, calendar, maps) print it as [formatted]. */
    override fun toString(): String = formatted
}
