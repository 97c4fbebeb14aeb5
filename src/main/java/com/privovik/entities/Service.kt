/*
 * Realm-persisted service whose fields map to JSON keys through Gson names. Equality and hashing
 * depend on id alone, and an extension joins service names into one string.
 */
package com.privovik.entities

import io.realm.RealmList
import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

open class Service(
        @SerializedName("id") var id: String = "",
        @SerializedName("requiresPrepaid") var requiresPrepaid: Boolean = false,
        @SerializedName("cost") var cost: Int = 0,
        @SerializedName("isShopService") var isShopService: Boolean = false,
        @SerializedName("costWithTaxes") var costWithTaxes: Int = 0,
        @SerializedName("enabled") var enabled: Boolean = false,
        @SerializedName("duration") var duration: Int = 0,
        @SerializedName("kioskEnabled") var kioskEnabled: Boolean = false,
        @SerializedName("costWithoutTaxes") var costWithoutTaxes: Int = 0,
        @SerializedName("name") var name: String = "",
        @SerializedName("taxAmount") var taxAmount: Int = 0,
        @SerializedName("desc") var desc: String? = null,
        @SerializedName("order") var order: Int = 0,
        @SerializedName("taxes") var taxes: RealmList<Tax>? = RealmList(),
        @SerializedName("categories") var categories: RealmList<Category>? = RealmList()) : RealmObject() {

    /**
     * Two Services with the same id are equal even if their cost, name or other fields differ, so
     * sets and distinct() keep only the first of each id.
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
     * Hashes only id, consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}

/**
 * Uses joinToString's default ", " separator, so services named Cut and Shave give "Cut, Shave".
 */
fun Collection<Service>.names(): String = joinToString { it.name }
