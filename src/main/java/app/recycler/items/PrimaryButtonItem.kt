package app.recycler.items

import app.list.BaseListItem
import booking.spacing.BookingDecoration
import booking.spacing.DecorationAware
import com.privovik.resources.Text

/** The primary button of a list. */
data class PrimaryButtonItem(
    override val id: String,
    @JvmField val text: Text,
    override var decoration: BookingDecoration,
    @JvmField val enabled: Boolean
) : BaseListItem(), DecorationAware
