package app.recycler.items

import app.list.BaseListItem
import app.list.ListItem2
import booking.spacing.BookingDecoration
import booking.spacing.Decorable

/** A nested list: its items show in a list of their own inside the outer list. */
data class RecyclerWithDecorationsItem(
    override val id: String,
    @JvmField val items: List<ListItem2>,
    override var decorations: List<BookingDecoration> = emptyList()
) : BaseListItem(), Decorable

/** The titled block of the thank-you screen is a nested list. */
typealias TitleItem = RecyclerWithDecorationsItem
