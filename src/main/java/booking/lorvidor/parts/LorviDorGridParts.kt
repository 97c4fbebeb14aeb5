// DslViewBindingListAdapterDelegate's constructor is internal to adapterdelegates4.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package booking.lorvidor.parts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.list.ListItem2
import booking.lorvidor.ui.BarberCellBinder2
import booking.lorvidor.ui.BookingLorviDorCellListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.privovik.resources.Image
import com.privovik.resources.Text

/*
 * The barber grid of the choose-barber screen is built from the Java row parts of
 * booking.lorvidor.ui (each with an INSTANCE); these hand them to BookingLorviDorFragment under
 * the names and named arguments it uses.
 */

/**
 * A view-binding list delegate: cellBinder inflates the cell's binding, cellItemMatcher tells
 * whether an item is this cell's, delegate sets up a created holder and viewInflater gives the
 * parent's inflater.
 */
@Suppress("UNCHECKED_CAST")
fun DslViewBindingListAdapterDelegate(
    cellBinder: Any,
    cellItemMatcher: Any,
    delegate: Any,
    viewInflater: Any,
): AdapterDelegate<List<ListItem2>> =
    com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate<ListItem2, ListItem2, ViewBinding>(
        cellBinder as (LayoutInflater, ViewGroup) -> ViewBinding,
        cellItemMatcher as (ListItem2, List<ListItem2>, Int) -> Boolean,
        delegate as AdapterDelegateViewBindingViewHolder<ListItem2, ViewBinding>.() -> Unit,
        viewInflater as (ViewGroup) -> LayoutInflater,
    ) as AdapterDelegate<List<ListItem2>>

val BarberAnyLoadingCellBinder: Any get() = booking.lorvidor.ui.BarberAnyLoadingCellBinder.INSTANCE
val LorviDorAdapterDelegate: Any get() = booking.lorvidor.ui.LorviDorAdapterDelegate.INSTANCE
val HolderViewInflater: Any get() = booking.lorvidor.ui.HolderViewInflater.INSTANCE
val BarberCellLoadingBinder: Any get() = booking.lorvidor.ui.BarberCellLoadingBinder.INSTANCE
val ShimmerDelegateConfigurator: Any get() = booking.lorvidor.ui.ShimmerDelegateConfigurator.INSTANCE
val ParentViewInflater: Any get() = booking.lorvidor.ui.ParentViewInflater.INSTANCE
val BarberAnyCellBinder: Any get() = booking.lorvidor.ui.BarberAnyCellBinder.INSTANCE
val ContainerViewInflater: Any get() = booking.lorvidor.ui.ContainerViewInflater.INSTANCE
val BarberCellBinder: Any get() = booking.lorvidor.ui.BarberCellBinder.INSTANCE
val ParentLayoutInflater: Any get() = booking.lorvidor.ui.ParentLayoutInflater.INSTANCE

/** The "any barber" cell; a tap runs onTap. */
fun AnyBarberCellDelegate(onTap: () -> Unit): Any = booking.lorvidor.ui.AnyBarberCellDelegate(onTap)

/** A barber cell: a tap picks the barber, the info button opens the barber's Instagram photos. */
fun BarberCellDelegate(onClick: (String) -> Unit, onZoom: (String) -> Unit): Any = BarberCellBinder2(onClick, onZoom)

/** One barber of the grid. */
fun BookingLorviDorCellListItem(
    id: String,
    name: Text,
    initials: String,
    photoUrl: String?,
    status: Text,
    enableZoom: Boolean,
    tagIcon: Image?,
    isSelected: Boolean,
) = BookingLorviDorCellListItem(id, name, initials, photoUrl, status, enableZoom, tagIcon, isSelected)
