/*
 * Fills one appointment row from its holder's current item and is used as the adapter's bind
 * callback; the payload list is not read, so every call rebinds the whole row. Avatar and text
 * fields are set first. Then the tip or status label is chosen, and the price is re-anchored
 * vertically to match whichever one is shown.
 */
package appointmentlist

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.error.text.TipOrStatus
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterViewHolder
import app.ui.setTextResource
import app.viewbinding.AppointmentBinding as AppointmentItemBinding
import com.privovik.squireui.images.SquireAvatarView

class BookingSummaryBinder(
    private val holder: AdapterViewHolder<AppointmentItem, AppointmentItemBinding>,
) : (List<Any?>) -> Unit {

    override fun invoke(payloads: List<Any?>) {

        with(holder.binding) {

            val it = holder.item

            barberAvatar.state = SquireAvatarView.AvatarState.Load(it.barberId ?: "", it.barberAvatarUrl)
            barberName.setTextResource(it.barberName)
            shopName.setTextResource(it.shopName)
            date.setTextResource(it.datetime)

            price.text = it.price

            // A Tip shows the tip text and pins the price's top to the barber name. A Status hides
            // the tip and pins the price to the date.
            when (val tipOrStatus = it.tipOrStatusLabel) {
                is TipOrStatus.Tip -> {
                    tip.visibility = View.VISIBLE
                    statusLabel.visibility = View.GONE
                    (price.layoutParams as ConstraintLayout.LayoutParams)
                        .apply {
                            topToTop = barberName.id
                            // Assigning the mutated params back to the view is what triggers a new
                            // layout pass; changing the fields alone would not move the price.
                            price.layoutParams = this
                        }

                    tip.setTextResource(tipOrStatus.value)
                }
                is TipOrStatus.Status -> {
                    tip.visibility = View.GONE
                    statusLabel.visibility = View.VISIBLE
                    (price.layoutParams as ConstraintLayout.LayoutParams)
                        .apply {
                            topToTop = date.id
                            price.layoutParams = this
                        }
                    // The status value binds itself onto the label view.
                    tipOrStatus.value.bind(statusLabel)
                }
            }
        }
    }
}
