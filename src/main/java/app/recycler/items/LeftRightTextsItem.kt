package app.recycler.items

import app.list.BaseListItem
import booking.spacing.BookingDecoration
import booking.spacing.Decorable
import com.privovik.resources.Image
import com.privovik.resources.Text

/**
 * A row with a text at the start and one at the end; the end text may show an indicator behind it
 * and may be selectable.
 */
data class LeftRightTextsItem(
    override val id: String,
    override var decorations: List<BookingDecoration> = emptyList(),
    @JvmField val leftText: Text,
    @JvmField val rightText: Text,
    @JvmField val rightIndicator: Image? = null,
    @JvmField val rightTextSelectable: Boolean = false
) : BaseListItem(), Decorable
