/*
 * RecyclerView adapter that renders rows of ServiceItemWrapper. onCreateViewHolder inflates
 * item_service and finds its six child views by hand, throwing if any is missing. onBindViewHolder
 * fills the name, duration, price, checked state, description and error from the wrapper at that
 * position. Each holder remembers the wrapper it last bound, so the click listeners set once in
 * its init pass the current row's wrapper to the callbacks given to the adapter. Nothing here
 * calls notify methods, so code that changes items must notify the adapter itself.
 */
package app.booking.chooseservice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.viewbinding.ServiceItemBinding
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.CurrencyFormatter
import com.privovik.common.utils.context
import com.privovik.common.utils.visible
import com.privovik.squireui.buttons.SelectButton
import com.google.android.material.textview.MaterialTextView

/**
 * Both callbacks are nullable; when one is null, the matching click is ignored.
 */
internal class ServiceAdapter(
    val items: ArrayList<ServiceItemWrapper> = arrayListOf(),
    private val onSelectClick: ((ServiceItemWrapper) -> Unit)? = null,
    private val onDetailsClick: ((ServiceItemWrapper) -> Unit)? = null
) : RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val item = items[position]

        // Holders are recycled across positions, so the item stored here is what the click
        // listeners read; without it they would act on a stale row.
        holder.item = item

        // Splits the duration by 60 into whole hours and a remainder, e.g. 95 gives hours 1 and
        // minutes 35, 45 gives 0 and 45, and 120 gives 2 and 0.
        val minutes = item.service.duration.rem(60)
        val hours = item.service.duration / 60

        // Without a description, the time gets its own text view and the details text and toggle
        // are hidden. With one, the time is merged into the name string and serviceTime is hidden
        // instead.
        if (item.service.desc.isNullOrBlank()) {
            holder.binding.serviceDetails.visibility = View.GONE
            holder.binding.serviceDetailsButton.visibility = View.GONE
            holder.binding.serviceTime.visibility = View.VISIBLE
            holder.binding.serviceName.text = item.service.name
            when {
                // Checked first, so a duration under 60, including 0, always uses the minutes-only
                // string, passing the full duration, which equals minutes here.
                hours == 0 -> holder.binding.serviceTime.text = holder.binding.context.getString(
                    R.string.time_in_mins,
                    item.service.duration
                )
                // Reached only when hours is nonzero, e.g. 120 shows the hours-only string with 2.
                minutes == 0 -> holder.binding.serviceTime.text =
                    holder.binding.context.getString(
                        R.string.time_in_hours,
                        hours
                    )
                else -> holder.binding.serviceTime.text =
                    holder.binding.context.getString(
                        R.string.time_in_hours_and_mins,
                        hours,
                        minutes
                    )
            }
        } else {
            holder.binding.serviceDetails.visibility = View.VISIBLE
            holder.binding.serviceDetailsButton.visibility = View.VISIBLE
            holder.binding.serviceTime.visibility = View.GONE

            when {
                // Same branch order as above; minutes equals the whole duration when hours is 0.
                hours == 0 -> holder.binding.serviceName.text = holder.binding.context.getString(
                    R.string.service_time_minutes,
                    item.service.name,
                    minutes
                )
                minutes == 0 -> holder.binding.serviceName.text =
                    holder.binding.context.getString(
                        R.string.service_time_hours_only,
                        item.service.name,
                        hours
                    )
                else -> holder.binding.serviceName.text =
                    holder.binding.context.getString(
                        R.string.service_time_hours_minutes,
                        item.service.name,
                        hours,
                        minutes
                    )
            }

            holder.binding.serviceDetails.text = item.service.desc
            // This overrides the VISIBLE set earlier, so the description shows only while the
            // wrapper's isHintOpen is true. Toggling it means updating the wrapper and rebinding
            // the row.
            holder.binding.serviceDetails.visible = item.isHintOpen
        }
        // Price is formatted as a whole amount in the wrapper's own currency.
        holder.binding.selectButton.text =
            CurrencyFormatter.INSTANCE.formatWhole(item.service.cost, item.currency)
        holder.binding.selectButton.isChecked = item.isChecked

        // The end-side icon reflects isHintOpen. It is set for every row, even when the toggle
        // button is hidden.
        holder.binding.serviceDetailsButton.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(
                holder.binding.context,
                if (item.isHintOpen) R.drawable.ic_expand_less_24dp else R.drawable.ic_expand_more_24dp
            ),
            null
        )
        // With a null error the view is hidden and its text is set to null.
        holder.binding.serviceError.isVisible = item.error != null
        holder.binding.serviceError.text = item.error?.resolve(holder.binding.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.item_service, parent, false)
        // Look up each child view in turn; the id of the first missing one is reported
        var missingId = R.id.select_button
        val selectButton = ViewBindings.findChildViewById<SelectButton>(itemView, R.id.select_button)
        if (selectButton != null) {
            missingId = R.id.service_details
            val serviceDetails = ViewBindings.findChildViewById<MaterialTextView>(itemView, R.id.service_details)
            if (serviceDetails != null) {
                missingId = R.id.service_details_button
                val serviceDetailsButton =
                    ViewBindings.findChildViewById<MaterialTextView>(itemView, R.id.service_details_button)
                if (serviceDetailsButton != null) {
                    missingId = R.id.service_error
                    val serviceError = ViewBindings.findChildViewById<MaterialTextView>(itemView, R.id.service_error)
                    if (serviceError != null) {
                        missingId = R.id.service_name
                        val serviceName = ViewBindings.findChildViewById<MaterialTextView>(itemView, R.id.service_name)
                        if (serviceName != null) {
                            missingId = R.id.service_time
                            val serviceTime =
                                ViewBindings.findChildViewById<MaterialTextView>(itemView, R.id.service_time)
                            if (serviceTime != null) {
                                // The cast throws ClassCastException if the layout's root is not a
                                // LinearLayout.
                                val binding = ServiceItemBinding(
                                    itemView as LinearLayout,
                                    selectButton,
                                    serviceDetails,
                                    serviceDetailsButton,
                                    serviceError,
                                    serviceName,
                                    serviceTime
                                )
                                return ServiceViewHolder(binding, onSelectClick, onDetailsClick)
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the first id that was not
        // found.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Listeners are attached once per holder, not on every bind, and read item at click time.
     */
    internal class ServiceViewHolder(
        val binding: ServiceItemBinding,
        @JvmField val onSelectClick: ((ServiceItemWrapper) -> Unit)? = null,
        private val onDetailsClick: ((ServiceItemWrapper) -> Unit)? = null
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first bind; both click listeners ignore clicks while it is null.
         */
        var item: ServiceItemWrapper? = null

        init {
            // Only the toggle button opens details; a click anywhere else on the row goes to
            // onSelectClick.
            binding.serviceDetailsButton.setOnClickListener {
                item?.let { onDetailsClick?.invoke(it) }
            }

            binding.root.setOnClickListener {
                val item = item ?: return@setOnClickListener
                onSelectClick?.invoke(item)
            }

            // mutate() gives each row its own drawable state, so changing one button's background
            // does not alter the other rows that load the same resources; updateBackground then
            // applies them.
            binding.selectButton.apply {
                normalBackground =
                    ContextCompat.getDrawable(context, R.drawable.background_select_normal_12dp)?.mutate()
                selectedBackground =
                    ContextCompat.getDrawable(context, R.drawable.background_select_selected_12dp)?.mutate()
                buttonBackground =
                    ContextCompat.getDrawable(context, R.drawable.background_select_button_12dp)?.mutate()
                updateBackground()
            }
        }

        companion object {
            /**
             * getItemViewType is not overridden, so every row has the default type 0, which this
             * constant matches.
             */
            const val VIEW_TYPE = 0
        }
    }
}
