package app.mapper

import com.privovik.squire.data.features.cart.api.CartResponse
import com.privovik.squire.data.features.common.Photo
import com.privovik.squire.data.features.shops.LatLon
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.features.shops.ShopResponse
import com.privovik.squire.data.features.tips.Tip
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingTime
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.PriceInformation
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation
import money.Money
import java.time.Instant
import java.time.ZoneId

// The booking, cart and shop values under the names that AppMappers' cart mappers read them by.

/** A new customer's details as entered in the contact form. */
val CustomerInfo.NewCustomer.customer: ContactInformation.State get() = contactInformation

/** The barber the booking goes to: the one the cart settled on, else the one the customer chose. */
val BookingOrderSelection.barberInfo: SelectedBarberInfo? get() = finalBarberInfo ?: effectiveBarberInfo

/** The chosen barber's id; null when any barber may take the booking. */
val SelectedBarberInfo.barberId: String? get() = (this as? SelectedBarberInfo.WithBarber)?.barber?.id

/** The amount in the currency's minor unit (cents). */
val Money.amountMinor: Long get() = cents

val Tip.Predefined.percent: Int get() = percentage

val CartResponse.Tip.percent: Int? get() = percentage

fun BookingTime.toInstant(): Instant = value.toInstant()

val BookingInfo.paymentOption get() = paymentMethod

/** What the customer still has to pay. */
val PriceInformation.total: Money get() = amountLeftForPayment

val Shop.location: LatLon? get() = latLon

val Shop.timezone: ZoneId get() = zoneId

val Shop.distance: Double? get() = distanceInMiles

val Shop.advanceDays: Int get() = advanceBookDays

val Shop.overrideBookingLink: String? get() = overrideBookingUrl

val Photo.thumbnail: String get() = thumbnailUrl

val ShopResponse.timezone: ZoneId get() = zoneId

val ShopResponse.advanceDays: Int get() = advanceBookDays
