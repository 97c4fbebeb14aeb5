package app.booking.chooseservice2

import app.list.ListItem2
import booking.spacing.BookingDecoration
import booking.spacing.Decorable
import com.privovik.resources.Text

/**
 * A service row of the choose-service list: the service's id, name and description, its duration
 * and formatted price, whether it is selected, and whether its widget shows a checked/unchecked
 * state when a payload update arrives.
 */
data class ServiceListItem(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val description: String?,
    @JvmField val duration: Text,
    @JvmField val cost: String,
    @JvmField val isSelected: Boolean,
    @JvmField val stateful: Boolean,
    override var decorations: List<BookingDecoration>,
) : ListItem2, Decorable {

    /** The row's title is the service name. */
    @JvmField
    val title: String = name

    /** Checked follows selection. */
    @JvmField
    val checked: Boolean = isSelected

    val serviceId: String
        get() = id

    override fun isSameItem(other: ListItem2): Boolean = other is ServiceListItem && other.id == id
}
