package app.booking.chooseservice2

import app.list.ListItem2
import booking.spacing.BookingDecoration
import booking.spacing.Decorable
import com.privovik.resources.Text

/** The card of the main (first selected) service above the add-ons of the choose-service list. */
data class AvailableServiceItem(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val description: String?,
    @JvmField val duration: Text,
    @JvmField val cost: String,
    @JvmField val isSelected: Boolean,
    override var decorations: List<BookingDecoration>,
) : ListItem2, Decorable {

    override fun isSameItem(other: ListItem2): Boolean = other is AvailableServiceItem && other.id == id
}
