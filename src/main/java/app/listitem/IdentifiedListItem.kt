/*
 * Provides a list row made of an id, an enabled flag that defaults to true, and a list of
 * decorations.
 */
package app.listitem

import booking.spacing.BookingDecoration
import booking.spacing.Decorable
import app.list.BaseListItem

class IdentifiedListItem(
    override val id: String,
    val enabled: Boolean = true,
    override var decorations: List<BookingDecoration>,
) : BaseListItem(), Decorable
