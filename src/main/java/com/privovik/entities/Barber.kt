package com.privovik.entities

import io.realm.RealmList
import io.realm.RealmObject

/**
 * A barber of the v1 API. [requirePasscode] marks a private barber that has to be unlocked with a
 * code.
 */
open class Barber(
    var id: String = "",
    var firstName: String? = null,
    var lastName: String? = null,
    var instagram: String? = null,
    var requirePasscode: Boolean = false,
    var allowMultipleServices: Boolean = false,
    var bookNoPay: Boolean = false,
    var photos: RealmList<Photo> = RealmList(),
    /** How many minutes before the start the customer may still cancel; null: the shop's rule. */
    var advanceCancelMins: Int? = null,
    /** Whether the customer may cancel at all; null: allowed. */
    var canCustomerCancel: Boolean? = null,
    /** Whether tips go to this barber; null: the shop's setting. */
    var tipEnabled: Boolean? = null,
    /** The barber's time zone id, e.g. "America/New_York"; null: the shop's. */
    var timezone: String? = null
) : RealmObject() {

    val fullName: String get() = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
    val name: String get() = fullName

    /** First name and the last name's initial, e.g. "John D." */
    val shortName: String
        get() = listOfNotNull(firstName, lastName?.firstOrNull()?.let { "$it." }).filter { it.isNotBlank() }.joinToString(" ")

    val initials: String
        get() = listOfNotNull(firstName?.firstOrNull(), lastName?.firstOrNull()).joinToString("").uppercase()

    val photoUrl: String? get() = photos.firstOrNull()?.displayUrl
}
