package appointments

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.appointment.AppointmentCardView
import app.booking.util.FlagHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.jakewharton.rxrelay2.PublishRelay
import com.privovik.entities.Appointment
import com.privovik.resources.Text
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The home screen's appointment cards: the first appointment as the primary card (shop photo and
 * an action button labelled [rebookText]), the others as secondary cards with their time. A tap
 * on a card opens that appointment; the primary card's button reports an action on it.
 */
class AppointmentsAdapter(
    @JvmField val appointments: MutableList<Appointment>,
    private val eventsStream: PublishRelay<AppointmentsView.Action>,
    private val shopNameHelper: FlagHolder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The primary card's button label: book again or view more, set by the view per state. */
    @JvmField
    var rebookText: String = ""

    override fun getItemCount(): Int = appointments.size

    override fun getItemViewType(position: Int): Int = if (position == 0) PRIMARY else SECONDARY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cell = AppointmentCardView(parent.context)
        return if (viewType == PRIMARY) {
            ShopCellHolder(cell, eventsStream, shopNameHelper)
        } else {
            SecondaryCellHolder(cell, eventsStream, shopNameHelper)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appointment = appointments[position]
        val cell = when (holder) {
            is ShopCellHolder -> holder.cell
            is SecondaryCellHolder -> holder.cell
            else -> return
        }
        val shop = appointment.shop
        cell.setShopName(shop?.name.orEmpty())
        cell.setBarberName(Text.PlainText(appointment.barber?.shortName.orEmpty()))
        cell.appointmentTime.text = formatTime(appointment, shop?.timezone)
        cell.recurringIcon.isVisible = appointment.isRecurring
        cell.setOnClickListener { eventsStream.accept(AppointmentsView.Action.AppointmentClicked(appointment)) }
        if (holder is ShopCellHolder) {
            cell.actionButton.setText(rebookText)
            cell.setActionClickListener { eventsStream.accept(AppointmentsView.Action.ActionButtonClicked(appointment)) }
            // Without a photo (or when it fails to load) the card shows the shop's street instead.
            Glide.with(cell)
                .load(shop?.photos?.firstOrNull()?.displayUrl)
                .listener(GlideLoadListener(holder, appointment) as RequestListener<Drawable>)
                .into(cell.locationPhoto)
        }
    }

    private fun formatTime(appointment: Appointment, timezone: String?): String =
        SimpleDateFormat("EEE, MMM d, h:mm a", Locale.getDefault())
            .apply { if (!timezone.isNullOrEmpty()) timeZone = TimeZone.getTimeZone(timezone) }
            .format(appointment.dateTime)

    private companion object {
        const val PRIMARY = 0
        const val SECONDARY = 1
    }
}
