/*
 * Shows a flat list of ListItem values in a RecyclerView. getItemViewType maps each item to a view
 * type, onCreateViewHolder builds the matching holder, and onBindViewHolder passes the item at
 * that position to that holder.
 */
package app.appointments.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privovik.entities.Appointment
import ui.appointments.HeaderViewHolder
import ui.appointments.ListItem
import ui.recycler.ListItemViewHolder

class AppointmentsListAdapter(
    private val clickListener: OnAppointmentClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter.
     */
    var items = listOf<ListItem>()

    override fun getItemCount(): Int = items.size

    /**
     * Header is type 0 and AppointmentItem is type 1. These numbers must match the cases in
     * onCreateViewHolder, and any other ListItem subtype throws here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ListItem.Header -> 0
            is ListItem.AppointmentItem -> 1
            else -> throw IllegalStateException("Unknown view type: ${items[position]}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListItemViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> HeaderViewHolder(parent)
            1 -> AppointmentViewHolder(parent, clickListener)
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    interface OnAppointmentClickListener {
        fun onAppointmentClick(appointment: Appointment)
    }
}
