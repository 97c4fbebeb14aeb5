/*
 * Holds one shop's booking, tipping, contact and brand settings as a Realm-persisted object that
 * Gson fills from JSON. Equality and hashing cover only part of the fields. The name helpers
 * choose between the shop name, its alias and its brand name. The waiting-list check combines the
 * shop-level switch with the enabled flags of its lists.
 */
package com.privovik.entities

import io.realm.RealmList
import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * that Realm needs to create instances; the class is open so Realm can subclass it.
 */
open class Shop(

    var id: String = "",
    var bookNoPay: Boolean = false,
    var advanceCancelMins: Int = 0,
    var allowMultipleServices: Boolean = false,
    var tipEnabled: Boolean = false,
    var createdAt: String = "",
    var yelpID: String? = "",
    var kind: Int = 0,
    var squireEcosystem: Boolean = false,
    var phone: String? = "",
    var name: String? = "",
    var alias: String? = "",
    var stripeCreditCardPercentFee: Double = 0.0,
    var adultsOnly: Boolean = false,
    var timezone: String? = "",
    var bookingInterval: Int = 0,
    var enabled: Boolean = false,
    var tipTier1: Int? = 0,
    var tipTier2: Int? = 0,
    var tipTier3: Int? = 0,
    var tipTier4: Int? = 0,
    var noDefaultTip: Boolean = true,
    var currency: String = "",
    var sortKind: Int = 0,
    var email: String? = "",
    var website: String? = "",
    var heading: String? = "",
    var commissionPayoutDayOfWeek: Int? = 0,
    var allowBookAndReserve: Boolean? = false,
    var allowBookWithAnyBarber: Boolean = false,
    var advanceBookMins: Int? = 0,
    var advanceBookDays: Int? = 0,
    var minServiceLen: Int? = 0,
    var minInterval: Int? = null,
    var cashTipsEnabled: Boolean = false,
    var location: Location? = null,
    var address: Address? = null,
    @SerializedName("distance_miles")
    var distance: Double? = null,
    var photos: RealmList<Photo> = RealmList(),
    var staticMap: StaticMap? = null,
    var waitingListEnabled: Boolean = false,
    @SerializedName("waiting_lists")
    var waitingLists: RealmList<WaitingList>? = RealmList(),
    @SerializedName("brand_shops") var brandShopInfo: BrandShopInfo? = null,
    var brand: Brand? = null
) : RealmObject() {

    // Prints only id, name and location, so log lines stay short no matter how many photos or
    // waiting lists are attached.
    override fun toString(): String {
        return "Shop(id='$id', name=$name, location=$location)"
    }

    // Compares the scalar settings plus location and address. It skips allowMultipleServices,
    // alias, allowBookWithAnyBarber, distance, photos, staticMap, waitingListEnabled,
    // waitingLists, brandShopInfo and brand, so two shops differing only in those are equal. Any
    // field added here must also be added to hashCode.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means a Shop never equals an instance of a subclass.
        if (javaClass != other?.javaClass) return false

        other as Shop

        if (id != other.id) return false
        if (bookNoPay != other.bookNoPay) return false
        if (advanceCancelMins != other.advanceCancelMins) return false
        if (tipEnabled != other.tipEnabled) return false
        if (createdAt != other.createdAt) return false
        if (yelpID != other.yelpID) return false
        if (kind != other.kind) return false
        if (squireEcosystem != other.squireEcosystem) return false
        if (phone != other.phone) return false
        if (name != other.name) return false
        if (stripeCreditCardPercentFee != other.stripeCreditCardPercentFee) return false
        if (adultsOnly != other.adultsOnly) return false
        if (timezone != other.timezone) return false
        if (bookingInterval != other.bookingInterval) return false
        if (enabled != other.enabled) return false
        if (tipTier1 != other.tipTier1) return false
        if (tipTier2 != other.tipTier2) return false
        if (tipTier3 != other.tipTier3) return false
        if (tipTier4 != other.tipTier4) return false
        if (currency != other.currency) return false
        if (sortKind != other.sortKind) return false
        if (email != other.email) return false
        if (website != other.website) return false
        if (heading != other.heading) return false
        if (commissionPayoutDayOfWeek != other.commissionPayoutDayOfWeek) return false
        if (allowBookAndReserve != other.allowBookAndReserve) return false
        if (advanceBookMins != other.advanceBookMins) return false
        if (advanceBookDays != other.advanceBookDays) return false
        if (minServiceLen != other.minServiceLen) return false
        if (minInterval != other.minInterval) return false
        if (cashTipsEnabled != other.cashTipsEnabled) return false
        if (location != other.location) return false
        if (address != other.address) return false

        return true
    }

    // Mixes exactly the fields that equals compares, in the usual multiply-by-31 chain, so equal
    // shops get equal hashes. Null nullable fields contribute 0, so a null tipTier1 and a tipTier1
    // of 0 hash the same while equals still tells them apart.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + bookNoPay.hashCode()
        // Int fields are added as their own value, since an Int's hash is itself.
        result = 31 * result + advanceCancelMins
        result = 31 * result + tipEnabled.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (yelpID?.hashCode() ?: 0)
        result = 31 * result + kind
        result = 31 * result + squireEcosystem.hashCode()
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + stripeCreditCardPercentFee.hashCode()
        result = 31 * result + adultsOnly.hashCode()
        result = 31 * result + (timezone?.hashCode() ?: 0)
        result = 31 * result + bookingInterval
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (tipTier1 ?: 0)
        result = 31 * result + (tipTier2 ?: 0)
        result = 31 * result + (tipTier3 ?: 0)
        result = 31 * result + (tipTier4 ?: 0)
        result = 31 * result + currency.hashCode()
        result = 31 * result + sortKind
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (website?.hashCode() ?: 0)
        result = 31 * result + (heading?.hashCode() ?: 0)
        result = 31 * result + (commissionPayoutDayOfWeek ?: 0)
        result = 31 * result + (allowBookAndReserve?.hashCode() ?: 0)
        result = 31 * result + (advanceBookMins ?: 0)
        result = 31 * result + (advanceBookDays ?: 0)
        result = 31 * result + (minServiceLen ?: 0)
        result = 31 * result + (minInterval ?: 0)
        result = 31 * result + cashTipsEnabled.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    // Falls back to name when alias or brand name is null or blank. Otherwise it returns the brand
    // name, not the alias. For example, alias "Downtown" with brand name "Cuts" gives "Cuts",
    // while a blank alias gives name even if a brand exists.
    fun getShortName(): String? {
        if (alias.isNullOrBlank() || brand?.name.isNullOrBlank()) {
            return name
        }

        // The guard above has already shown that brand and its name are non-blank, so toString
        // only turns the nullable type into a plain String.
        return brand?.name.toString()
    }

    // Prefers a non-blank alias and otherwise returns name, which may itself be null. For example,
    // alias "  " yields name.
    fun getBrandedShortName(): String? {
        if (alias.isNullOrBlank()) {
            return name
        }

        return alias
    }

    // True only when the shop switch is on and at least one attached waiting list is enabled. A
    // null or empty list yields false, because any returns false on an empty list and a null
    // result is not equal to true.
    val canAddToWaitingList: Boolean
        get() = waitingListEnabled && waitingLists?.any { it.enabled } == true
}
