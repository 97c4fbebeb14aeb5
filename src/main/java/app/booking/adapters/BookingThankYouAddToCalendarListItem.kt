/*
 * Holds the add-to-calendar list row, which carries only an id and decorations that can be
 * reassigned.
 */
package app.booking.adapters

import app.list.BaseListItem
import booking.spacing.BookingDecoration
import booking.spacing.Decorable

data class BookingThankYouAddToCalendarListItem(
    override val id: String,
    override var decorations: List<BookingDecoration> = emptyList()
) : BaseListItem(), Decorable
