package app.recycler.items

import app.list.BaseListItem
import booking.spacing.BookingDecoration
import booking.spacing.Decorable
import com.privovik.resources.Text

/** The primary button of a list with a progress indicator that shows while its action runs. */
data class PrimaryButtonIndicatorItem(
    override val id: String,
    @JvmField val text: Text,
    @JvmField val loading: Boolean,
    @JvmField val enabled: Boolean,
    override var decorations: List<BookingDecoration> = emptyList()
) : BaseListItem(), Decorable
