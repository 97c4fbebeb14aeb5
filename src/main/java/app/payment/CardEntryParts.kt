package app.payment

import app.inputitems.CardInputListItem
import app.list.ListItem2
import app.recycler.items.PrimaryButtonIndicatorItem
import booking.spacing.BookingDecoration
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.privovik.resources.Text
import com.privovik.squireui.list.SquireRecyclerView
import ui.scrim.ScrimInfo
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior

/** The card entry row, keyed so each render updates the same row. */
fun CardInputListItem(
    key: String,
    decorations: List<BookingDecoration>,
    labelText: Text,
    hintText: Text,
    error: Text?,
    isEnabled: Boolean,
) = CardInputListItem(id = key, decorations = decorations, title = labelText, error = error, isEnabled = isEnabled, hint = hintText)

/** The sheet's main button, with a progress indicator while it works. */
fun PrimaryButtonIndicatorItem(key: String, labelText: Text, isEnabled: Boolean, isLoading: Boolean) =
    PrimaryButtonIndicatorItem(id = key, text = labelText, loading = isLoading, enabled = isEnabled)

/** The scrim looks the sheet switches between. */
val ScrimInfo.Factory.factory: ScrimInfo.Factory get() = this

/** Adds delegates typed for narrower rows; every row of the list is a ListItem2. */
@Suppress("UNCHECKED_CAST")
fun SquireRecyclerView.addDelegates(vararg delegates: AdapterDelegate<out List<*>>) =
    addDelegates(*delegates.map { it as AdapterDelegate<List<ListItem2>> }.toTypedArray())

/** Sets the sheet's scrim look. */
fun SquireBottomSheetBehavior<*>.setAppearance(scrim: ScrimInfo) {
    scrimInfo = scrim
}
