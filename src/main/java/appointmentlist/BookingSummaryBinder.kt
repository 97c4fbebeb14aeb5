package appointmentlist

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.error.text.TipOrStatus
import app.ui.adapter.AdapterViewHolder
import app.ui.setTextResource
import com.privovik.squire.databinding.AppointmentItemBinding
import com.privovik.squireui.images.SquireAvatarView

class BookingSummaryBinder(
    private val holder: AdapterViewHolder<AppointmentItem, AppointmentItemBinding>,
) : (List<Any?>) -> Unit {

    /**
     * Payloads are ignored. Every call rebinds all fields from the holder's current item.
     */
    override fun invoke(payloads: List<Any?>) {

        with(holder.binding) {

            val it = holder.item()

            // A missing barber id is passed as an empty string, not null.
            avatar.state = SquireAvatarView.AvatarState.Loading(it.barberId ?: "", it.barberAvatarUrl)
            barberName.setTextResource(it.barberName)
            shopName.setTextResource(it.shopName)
            date.setTextResource(it.datetime)

            price.text = it.price

            // Holders are recycled, so each branch sets both tip and statusLabel visibility.
            // Otherwise state from a previously bound item would leak through.
            when (val tipOrStatus = it.tipOrStatusLabel) {
                is TipOrStatus.Tip -> {
                    tip.visibility = View.VISIBLE
                    statusLabel.visibility = View.GONE
                    (price.layoutParams as ConstraintLayout.LayoutParams)
                        .apply {
                            m = barberName.id
                            // Reassigning the params makes the view request a new layout. Changing
                            // the object in place alone would not.
                            price.layoutParams = this
                        }

                    tip.setTextResource(tipOrStatus.value)
                }
                is TipOrStatus.Status -> {
                    tip.visibility = View.GONE
                    statusLabel.visibility = View.VISIBLE
                    (price.layoutParams as ConstraintLayout.LayoutParams)
                        .apply {
                            m = date.id
                            price.layoutParams = this
                        }
                    tipOrStatus.value.bind(statusLabel)
                }
            }
        }
    }
}
