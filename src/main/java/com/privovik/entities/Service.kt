package com.privovik.entities

import io.realm.RealmList
import io.realm.RealmObject
import vr.b_2

open class Service(
        @b_2("id") var id: String = "",
        @b_2("requiresPrepaid") var requiresPrepaid: Boolean = false,
        @b_2("cost") var cost: Int = 0,
        @b_2("isShopService") var isShopService: Boolean = false,
        @b_2("costWithTaxes") var costWithTaxes: Int = 0,
        @b_2("enabled") var enabled: Boolean = false,
        @b_2("duration") var duration: Int = 0,
        @b_2("kioskEnabled") var kioskEnabled: Boolean = false,
        @b_2("costWithoutTaxes") var costWithoutTaxes: Int = 0,
        @b_2("name") var name: String = "",
        @b_2("taxAmount") var taxAmount: Int = 0,
        @b_2("desc") var desc: String? = null,
        @b_2("order") var order: Int = 0,
        @b_2("taxes") var taxes: RealmList<Tax>? = RealmList(),
        @b_2("categories") var categories: RealmList<Category>? = RealmList()) : RealmObject() {

    /**
     * Equality depends on id alone, so two services that differ only in price or name compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Service) {
            return false
        }

        if (this.id != other.id) {
            return false
        }

        return true
    }

    /**
     * Hashes only id to stay consistent with equals; id is mutable, and changing it while held in
     * a hash set breaks lookup.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}

/**
 * Joins names with ", ", e.g. "Cut" and "Shave" give "Cut, Shave"; an empty collection gives "".
 */
fun Collection<Service>.names(): String = joinToString { it.name }
