/*
 * Models the customer's in-progress order: cart, shop, barber choices, services, time, tip and
 * discount codes. It derives the effective barber, total price, total duration, whether tipping
 * applies and whether the selection is complete. Property initializers run top to bottom, so the
 * derived values depend on their order. The parcel constructor reads values in the same order
 * writeToParcel writes them.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingTime
import com.privovik.common.data.service.Service
import com.privovik.squire.data.features.shops.Shop
import java.time.Duration
import money.Money

data class BookingOrderSelection(
    val cartId: String? = null,
    val shop: Shop? = null,
    val primaryBarberInfo: SelectedBarberInfo? = null,
    val services: List<Service>? = null,
    val time: BookingTime? = null,
    val userOverriddenBarberInfo: SelectedBarberInfo? = null,
    val finalBarberInfo: SelectedBarberInfo.WithBarber? = null,
    val tipInfo: TipInfo? = null,
    val promoCode: String? = null,
    val giftCard: String? = null
) : Parcelable {

    /**
     * A barber the user picked overrides the primary one; if neither is set the result is null.
     */
    val effectiveBarberInfo = userOverriddenBarberInfo ?: primaryBarberInfo
    /**
     * Sums service costs in cents and gives null for a null or empty list. For example, 1500 +
     * 2000 cents in one currency gives 3500. Mixed currencies throw IllegalArgumentException while
     * the object is being built, and that includes rebuilding it from a parcel.
     */
    val totalPrice: Money? = services?.takeIf { it.isNotEmpty() }
        ?.map { it.cost }
        ?.reduce { total, c ->
            if (total.currency != c.currency) {
                throw IllegalArgumentException("Currency of Money you operation on should be same")
            }
            Money(total.currency, total.cents + c.cents)
        }
    /**
     * Adds up service durations starting from zero, so 30 min + 15 min gives 45 min; a null or
     * empty list gives null.
     */
    val totalDuration = services?.takeIf { it.isNotEmpty() }
        ?.fold(java.time.Duration.ZERO) { total, service ->
            total.plus(service.duration)
        }
    /**
     * Checked only when tipInfo is set, otherwise false. The final barber is used before the
     * effective one. AnyBarber uses the shop's flag and WithBarber uses that barber's flag; a
     * missing shop or barber falls back to false.
     */
    val tipEnabled = tipInfo?.let { (finalBarberInfo ?: effectiveBarberInfo)}?.let { info ->
        when(info) {
            is SelectedBarberInfo.AnyBarber -> shop?.tipEnabled
            is SelectedBarberInfo.WithBarber -> info.barber.tipEnabled
        }
    } ?: false

    /**
     * Shop, barber choice, services and time must all be set; an empty services list still counts
     * as set.
     */
    val isComplete: Boolean =
        shop != null &&
        effectiveBarberInfo != null &&
        services != null &&
        time != null &&
        (!tipEnabled || tipInfo != null)

    /**
     * Each nullable nested object is preceded by a presence int, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Shop.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable(BookingOrderSelection::class.java.classLoader),
        parcel.readInt().let {
            // A zero flag means no list was written, so no size or items are read.
            if (it == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Service?>(size)
                for (i in 0 until size) {
                    list.add(parcel.readParcelable(BookingOrderSelection::class.java.classLoader))
                }
                // Items are read as nullable, but the writer only stored the entries of a
                // List<Service>.
                @Suppress("UNCHECKED_CAST")
                (list as List<Service>)
            }
        },
        parcel.readSerializable() as BookingTime?,
        parcel.readParcelable(BookingOrderSelection::class.java.classLoader),
        parcel.readInt().let { if (it == 0) null else SelectedBarberInfo.WithBarber.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else TipInfo.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(cartId)

        // A presence flag comes before the shop data so the reader can skip a missing shop.
        parcel.writeInt(if (shop == null) 0 else 1)
        shop?.writeToParcel(parcel, flags)

        parcel.writeParcelable(primaryBarberInfo, flags)

        // The layout is flag, then size, then each item, so the reader can size the list before
        // reading it.
        parcel.writeInt(if (services == null) 0 else 1)
        services?.let {
            parcel.writeInt(it.size)
            for (service in it) {
                parcel.writeParcelable(service, flags)
            }
        }

        // Serialized in the same slot where the constructor calls readSerializable.
        parcel.writeSerializable(time)

        parcel.writeParcelable(userOverriddenBarberInfo, flags)

        parcel.writeInt(if (finalBarberInfo == null) 0 else 1)
        finalBarberInfo?.writeToParcel(parcel, flags)

        parcel.writeInt(if (tipInfo == null) 0 else 1)
        tipInfo?.writeToParcel(parcel, flags)

        parcel.writeString(promoCode)
        parcel.writeString(giftCard)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingOrderSelection> {
        override fun createFromParcel(parcel: Parcel): BookingOrderSelection {
            return BookingOrderSelection(parcel)
        }

        override fun newArray(size: Int): Array<BookingOrderSelection?> {
            return arrayOfNulls(size)
        }
    }
}
