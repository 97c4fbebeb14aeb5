/*
 * Shows a list of LocationUiModel entries in a RecyclerView, each either a shop card or a "find
 * more" cell, and uses DiffUtil through ListAdapter. After a list is submitted, getItemViewType
 * picks type 0 or 1. onCreateViewHolder builds the matching holder. onBindViewHolder then fills
 * shop cards from their ShopUiModel and leaves the find-more cell as it was inflated. itemWidth is
 * shared state: it is applied when a holder is created and checked again on every bind. Shop
 * clicks go to bookNowListener, find-more clicks go to bookNowAction, and pointListener gets the
 * centre of the first card.
 */
package locations

import android.app.Activity
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fullstory.instrumentation.InstrumentInjector
import com.privovik.SquireMOTW.R
import com.privovik.entities.Shop
import kotlin.math.roundToInt

class LocationAdapter(private val bookNowListener: (Shop) -> Unit, private val bookNowAction: (() -> Unit)? = null, private val pointListener: ((Point) -> Unit)? = null, val showActionButton: Boolean = true, val elevation: Float? = null) : ListAdapter<LocationUiModel, RecyclerView.ViewHolder>(LocationDiffCallback()) {

    /**
     * -1 means no width is set yet. Bound shop cards still get this value as their width, and
     * LayoutParams reads -1 as MATCH_PARENT.
     */
    private var itemWidth: Int = -1

    fun setItemWidth(width: Int) {
        if (itemWidth != width) {
            itemWidth = width
            // Rebinding every item lets the width check at the end of onBindViewHolder resize
            // cells that already exist.
            notifyDataSetChanged()
        }
    }


    /**
     * Type 0 must equal ShopViewHolder.DEFAULT_VIEW_TYPE, which onCreateViewHolder matches on, and
     * type 1 is the find-more cell.
     */
    override fun getItemViewType(position: Int): Int {
        return when(currentList[position]){
            is LocationUiModel.FindMore -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Every holder this adapter creates is a ShopViewHolder, because FindMoreViewHolder
        // extends it.
        viewHolder as ShopViewHolder


        if (viewHolder !is FindMoreViewHolder) {
            // Only FindMore gets type 1, so any other holder sits on a ShopUiModel.
            val uiModel = currentList[position] as LocationUiModel.ShopUiModel
            // This must be set before any click, since the click handler reads shopUiModel.shop.
            viewHolder.shopUiModel = uiModel
            // An alias header shows the alias line and hides the address line. Both address
            // headers do the opposite.
            when (uiModel.header) {
                is LocationUiModel.ShopUiModel.Header.Alias -> {
                    viewHolder.locationCell.locationName = (uiModel.header as LocationUiModel.ShopUiModel.Header.Alias).name
                    viewHolder.locationCell.locationAlias = (uiModel.header as LocationUiModel.ShopUiModel.Header.Alias).alias
                    viewHolder.locationCell.showAlias(true)
                    viewHolder.locationCell.showAddress(false)
                }
                is LocationUiModel.ShopUiModel.Header.Address -> {
                    viewHolder.locationCell.locationName = (uiModel.header as LocationUiModel.ShopUiModel.Header.Address).name
                    viewHolder.locationCell.locationAddress = (uiModel.header as LocationUiModel.ShopUiModel.Header.Address).address
                    viewHolder.locationCell.showAddress(true)
                    viewHolder.locationCell.showAlias(false)
                }
                is LocationUiModel.ShopUiModel.Header.OtherAddress -> {
                    viewHolder.locationCell.locationName = (uiModel.header as LocationUiModel.ShopUiModel.Header.OtherAddress).name
                    viewHolder.locationCell.locationAddress = (uiModel.header as LocationUiModel.ShopUiModel.Header.OtherAddress).address
                    viewHolder.locationCell.showAddress(true)
                    viewHolder.locationCell.showAlias(false)
                }
                else -> null
            }

            viewHolder.locationCell.actionButtonText = uiModel.actionButtonText.resolveString(viewHolder.context)

            // Resource logos get grid_1 padding on every side plus a background. Other logos reset
            // all three.
            if (uiModel.logo is LocationUiModel.ShopUiModel.Logo.Resource){
                val padding = (viewHolder.context.resources.getDimension(R.dimen.grid_1)).toInt()
                viewHolder.locationCell.logo.setPadding(padding, padding, padding, padding)
                InstrumentInjector.Resources_setImageResource(viewHolder.locationCell.logo, (uiModel.logo as LocationUiModel.ShopUiModel.Logo.Resource).image)
                viewHolder.locationCell.logo.setBackgroundResource((uiModel.logo as LocationUiModel.ShopUiModel.Logo.Resource).background)
            } else {
                // Holders are reused, so a resource logo left by an earlier bind is cleared here.
                viewHolder.locationCell.logo.setPadding(0, 0, 0, 0)
                viewHolder.locationCell.logo.setImageDrawable(null)
                viewHolder.locationCell.logo.background = null
            }

            // Without an image, the placeholder text and image are shown directly. With one, Glide
            // shows the placeholder image while loading, and glideListener brings back the text if
            // loading fails.
            if (uiModel.image == null){
                viewHolder.locationCell.locationPlaceholder = uiModel.placeholderText
                InstrumentInjector.Resources_setImageResource(viewHolder.locationCell.imageView, uiModel.placeholderImage)
            } else {
                viewHolder.locationCell.locationPlaceholder = ""
                // The cast needs the cell's context to be an Activity. Glide then ties the request
                // to that activity's lifecycle.
                Glide.with((viewHolder.itemView.context as Activity)).load(uiModel.image).placeholder(uiModel.placeholderImage).listener(viewHolder.glideListener).into(viewHolder.locationCell.imageView)
            }

            viewHolder.locationCell.distanceText.visibility = if (!uiModel.showDistance) View.GONE else View.VISIBLE
            // Text is only set while the distance is visible, and a null distance gives null text.
            if (uiModel.showDistance) {
                viewHolder.locationCell.distanceText.text = uiModel.distance?.resolve(viewHolder.context)
            }

            // This runs each time position 0 is bound. The 250 ms delay lets layout place the cell
            // before its position is read.
            if (position == 0 && pointListener != null) {
                viewHolder.locationCell.postDelayed({
                    val x= viewHolder.itemView.x
                    val y = viewHolder.itemView.y
                    // Centre in parent coordinates: for x=16, width=300, y=0, height=201 this
                    // gives (166, 101), since roundToInt rounds 100.5 up.
                    val point = Point((x + viewHolder.itemView.width / 2F).roundToInt(), (y + viewHolder.itemView.height / 2F).roundToInt())
                    pointListener.invoke(point)
                }, 250L)
            }

            // Parameters are only reassigned when the width differs, because each assignment
            // requests a new layout. Height is forced to WRAP_CONTENT.
            if (viewHolder.itemView.layoutParams.width != itemWidth){
                viewHolder.itemView.layoutParams = viewHolder.itemView.layoutParams.also {
                    it.width = itemWidth
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ShopViewHolder.DEFAULT_VIEW_TYPE -> {
                val item = LocationCellView(parent.context).apply {
                    // Until setItemWidth gives a positive width, the cell keeps the parameters its
                    // parent gives it.
                    if (itemWidth > 0) {
                        layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }

                ShopViewHolder(item, bookNowListener, showActionButton, elevation)
            }
            1 -> {

                val item = LocationCellView(parent.context)
                // The Shop argument, always null from the find-more cell, is ignored. With no
                // bookNowAction a click does nothing.
                val listener: (Shop?) -> Unit = { bookNowAction?.invoke() }


                FindMoreViewHolder(item, listener)
            }
            else -> throw IllegalArgumentException("There are no such view types")
        }
    }

    /**
     * Shops count as the same item when their shop ids match. Any FindMore matches any other
     * FindMore. Mixed types never match.
     */
    class LocationDiffCallback : DiffUtil.ItemCallback<LocationUiModel>() {
        /**
         * Model equality decides whether an item that stays in the list is rebound.
         */
        override fun areContentsTheSame(oldItem: LocationUiModel, newItem: LocationUiModel) = oldItem == newItem

        override fun areItemsTheSame(oldItem: LocationUiModel, newItem: LocationUiModel) =
                when (oldItem) {
                    is LocationUiModel.ShopUiModel ->  when (newItem) {
                        is LocationUiModel.ShopUiModel ->   oldItem.shop.id == newItem.shop.id

                        else -> false
                    }
                    is LocationUiModel.FindMore -> when (newItem) {
                        is LocationUiModel.FindMore ->  true
                        else -> false
                    }
                }
    }
}
