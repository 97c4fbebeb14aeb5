/*
 * Holds the data for a list row with an icon, a title, a checkmark icon and visibility and enabled
 * flags, carrying one mutable decoration.
 */
package app.listitem

import booking.spacing.BookingDecoration
import booking.spacing.DecorationAware
import app.list.BaseListItem
import com.privovik.SquireMOTW.R
import com.privovik.resources.Image
import com.privovik.resources.Text

/**
 * Callers that leave checkmarkIcon out get the ic_checkmark_with_background_v2 drawable.
 */
class CheckmarkListItem(
    override val id: String,
    override var decoration: BookingDecoration,
    val icon: Image,
    val title: Text,
    val visible: Boolean,
    val enabled: Boolean,
    val checkmarkIcon: Image = Image.ResImage(R.drawable.ic_checkmark_with_background_v2)
) : BaseListItem(), DecorationAware
