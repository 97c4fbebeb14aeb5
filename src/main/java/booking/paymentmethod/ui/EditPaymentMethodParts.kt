package booking.paymentmethod.ui

import app.list.ListItem
import app.list.ListItem2
import app.listitem.CheckmarkListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.privovik.squireui.list.SquireRecyclerView
import booking.spacing.BookingDecoration
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.Msg

/**
 * A payment method row. The checkmark shows on the chosen row when the list shows checkmarks at
 * all; every row can be picked.
 */
fun CheckmarkListItem(
    id: String,
    margin: BookingDecoration,
    icon: Image,
    title: Text,
    checked: Boolean,
    showCheckmark: Boolean,
) = CheckmarkListItem(id, margin, icon, title, visible = showCheckmark && checked, enabled = true)

/** Once the sheet has gone, the picked method (if any) is submitted to the parent. */
fun DismissScreenAction(fragment: EditPaymentMethodFragment): () -> Unit = { fragment.dispatch(Msg.Submit) }

/** Adds delegates written for ListItem rows; every ListItem is a ListItem2, so the list takes them as they are. */
@Suppress("UNCHECKED_CAST")
fun SquireRecyclerView.addDelegates(vararg delegates: AdapterDelegate<List<ListItem>>) =
    addDelegates(*delegates.map { it as AdapterDelegate<List<ListItem2>> }.toTypedArray())
