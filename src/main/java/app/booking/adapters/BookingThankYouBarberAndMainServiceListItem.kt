/*
 * Carries the display data for a row showing the barber and the main service. Texts stay as Text
 * values and are resolved against a context later.
 */
package app.booking.adapters

import com.privovik.resources.Text
import app.list.BaseListItem
import booking.spacing.BookingDecoration
import booking.spacing.Decorable

data class BookingThankYouBarberAndMainServiceListItem(
    override val id: String,
    val barberPhotoUrl: String?,
    val barberName: Text,
    val barberInitials: String,
    val totalPrice: Text,
    val serviceName: Text,
    val servicePrice: Text,
    override var decorations: List<BookingDecoration> = emptyList()
) : BaseListItem(), Decorable
