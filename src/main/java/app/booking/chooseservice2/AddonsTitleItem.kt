package app.booking.chooseservice2

import app.list.ListItem2
import booking.spacing.BookingDecoration
import booking.spacing.Decorable

/** The "add-ons" title row shown under the main service. */
data class AddonsTitleItem(
    @JvmField val id: String,
    override var decorations: List<BookingDecoration>,
) : ListItem2, Decorable {

    override fun isSameItem(other: ListItem2): Boolean = other is AddonsTitleItem && other.id == id
}
