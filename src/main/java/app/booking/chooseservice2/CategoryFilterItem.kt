package app.booking.chooseservice2

import app.divider2.SimpleTextItem
import app.list.ListItem2
import booking.spacing.BookingDecoration
import booking.spacing.Decorable

/** The category filter row of the choose-service list; [model] is the category shown as chosen. */
data class CategoryFilterItem(
    @JvmField val id: String,
    @JvmField val model: SimpleTextItem,
    override var decorations: List<BookingDecoration>,
) : ListItem2, Decorable {

    override fun isSameItem(other: ListItem2): Boolean = other is CategoryFilterItem && other.id == id
}
