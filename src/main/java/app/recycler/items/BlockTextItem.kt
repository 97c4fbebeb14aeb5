package app.recycler.items

import app.list.BaseListItem
import booking.spacing.BookingDecoration
import booking.spacing.Decorable
import com.privovik.resources.Text

/** A block of text in a list. */
data class BlockTextItem(
    override val id: String,
    override var decorations: List<BookingDecoration>,
    @JvmField val text: Text
) : BaseListItem(), Decorable
