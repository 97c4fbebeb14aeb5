/*
 * Inflates an appointment row into its parent without attaching it. On every bind it refills the
 * row's two texts and its tap handler from a ListItem.AppointmentItem.
 */
package app.appointments.list

import androidx.core.view.ViewCompat
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireMOTW.R
import ui.appointments.ListItem
import ui.recycler.ListItemViewHolder

/**
 * One appointment of the list: what was booked with whom, and when (or "Cancelled", struck
 * through). A tap hands the appointment to [clickListener].
 */
class AppointmentViewHolder(
    parent: ViewGroup,
    @JvmField val clickListener: AppointmentsListAdapter.OnAppointmentClickListener
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_appointments_list_appointment, parent, false)
), ListItemViewHolder {

    private val title: TextView = ViewCompat.requireViewById(itemView, R.id.appointment_title)
    private val time: TextView = ViewCompat.requireViewById(itemView, R.id.appointment_time)

    override fun bind(item: ListItem) {
        // Only appointment items may be bound here; any other ListItem throws ClassCastException.
        item as ListItem.AppointmentItem
        title.text = item.title
        time.text = item.time
        // Holders are reused, so the strike-through flag is cleared as well as set. Otherwise a
        // cancelled row's line would stay on the next appointment shown in it.
        time.paintFlags = if (item.isCancelled) {
            time.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            time.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        // Without an appointment, the listener is removed and a tap does nothing.
        val appointment = item.appointment
        itemView.setOnClickListener(
            if (appointment == null) null else { _ -> clickListener.onAppointmentClick(appointment) }
        )
    }
}
