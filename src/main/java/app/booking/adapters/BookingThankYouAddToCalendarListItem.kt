package app.booking.adapters

import listitem.BaseListItem
import decoration.BookingDecoration
import decoration.Decorable

/**
 * Carries no content, so only id and decorations set equality between instances.
 */
data class BookingThankYouAddToCalendarListItem(
    override val id: String,
    override var decorations: List<BookingDecoration> = emptyList()
) : BaseListItem(), Decorable
