/*
 * Shows LocationItem rows in a RecyclerView and diffs submitted lists with ShopDiffCallback.
 * onCreateViewHolder inflates the row layout, looks up each child view and bundles them into an
 * ItemLocationBinding held by a ViewHolder. That ViewHolder also gets lambdas that read the
 * adapter's current click callbacks. onBindViewHolder then fills the binding from an item and
 * picks accent or theme colors depending on whether the item is selected. Colors are resolved
 * lazily, once per ViewHolder, and reused on every later bind.
 */
package app.shop.list

import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import app.ui.ThemeColors
import app.viewbinding.ItemLocationBinding
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.ViewUtils
import com.privovik.entities.Shop
import com.google.android.material.textview.MaterialTextView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide

/**
 * Both callbacks may be null or replaced at any time. ViewHolder lambdas read them on each click,
 * so a change also applies to rows that already exist.
 */
class ShopListAdapter(
    var onShopClick: ((Shop) -> Unit)? = null,
    var onShopInfoClick: ((Shop) -> Unit)? = null,
) : ListAdapter<LocationItem, RecyclerView.ViewHolder>(ShopDiffCallback()) {

    /**
     * The cast holds because onCreateViewHolder returns only a ViewHolder or throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val item = getItem(position)
        // Listeners are set again on every bind, so a recycled row reports the shop it now shows
        // rather than an earlier one.
        holder.itemView.setOnClickListener {
            holder.onItemClick(item.shop)
        }
        holder.binding.shopDirections.setOnClickListener {
            holder.onInfoClick(item.shop)
        }
        // Each view colored in one branch is also colored in the other, so a recycled row never
        // keeps the previous item's selected colors.
        if (item.selected) {
            holder.binding.shopName.setTextColor(holder.accentColorValue())
            holder.binding.shopAlias.setTextColor(holder.accentColorValue())
            holder.binding.shopDistance.setTextColor(holder.accentColorValue())
            holder.binding.shopAddress.setTextColor(holder.accentColorValue())
            holder.binding.shopDirections.setTextColor(holder.accentColorValue())
            holder.binding.smallDivider.setBackgroundColor(holder.accentColorValue())
            holder.binding.itemLayout.setBackgroundTintList(holder.primaryTint.value)
        } else {
            holder.binding.shopName.setTextColor(holder.primaryTextColor.value)
            holder.binding.shopAlias.setTextColor(holder.primaryTextColor.value)
            holder.binding.shopDistance.setTextColor(holder.secondaryTextColor.value)
            holder.binding.shopAddress.setTextColor(holder.secondaryTextColor.value)
            holder.binding.shopDirections.setTextColor(holder.linkColor.value)
            holder.binding.smallDivider.setBackgroundColor(holder.dividerColor.value)
            // A null tint list removes the primary tint that a selected row may have left behind.
            holder.binding.itemLayout.setBackgroundTintList(null)
        }
        // Distance text is set only when the view is shown; a hidden view can keep older text, but
        // it stays invisible.
        holder.binding.shopDistance.setVisibility(if (item.showDistanceView) View.VISIBLE else View.GONE)
        if (item.showDistanceView) {
            holder.binding.shopDistance.setText(item.distanceText?.resolve(holder.itemView.context))
        }
        // The thumbnail is center-cropped and then rounded with an 8 dp radius converted to
        // pixels, so at density 2.0 the radius is 16 px. The cast requires the row's context to be
        // an Activity.
        Glide.with(holder.itemView.context as Activity)
            .load(item.photoUrl)
            .transform(CenterCrop(), RoundedCorners(Math.round(8 * holder.itemView.resources.displayMetrics.density)))
            .placeholder(item.photoPlaceholderBackground)
            .into(holder.binding.shopThumbnail)
        holder.binding.shopName.text = item.displayName
        holder.binding.shopName.setMaxLines(item.nameMaxLines)
        // Assigning the alias even when it is null clears any text left from a previous item.
        holder.binding.shopAlias.text = item.alias
        holder.binding.shopAlias.setVisibility(if (item.hasAlias) View.VISIBLE else View.GONE)
        holder.binding.shopAddress.text = item.addressMultiLines
    }

    /**
     * Checks the views in a fixed order and stops at the first one that is absent. missingId then
     * holds that view's id for the error message.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_location, parent, false)
        val layout = itemView as LinearLayout

        // Each lookup records its id first, so a missing view can be named in the error
        var missingId = R.id.shopAddress
        val shopAddress = ViewBindings.findChildViewById(itemView, R.id.shopAddress) as MaterialTextView?
        if (shopAddress != null) {
            missingId = R.id.shopAlias
            val shopAlias = ViewBindings.findChildViewById(itemView, R.id.shopAlias) as MaterialTextView?
            if (shopAlias != null) {
                missingId = R.id.shopDirections
                val shopDirections = ViewBindings.findChildViewById(itemView, R.id.shopDirections) as MaterialTextView?
                if (shopDirections != null) {
                    missingId = R.id.shopDistance
                    val shopDistance = ViewBindings.findChildViewById(itemView, R.id.shopDistance) as TextView?
                    if (shopDistance != null) {
                        missingId = R.id.shopName
                        val shopName = ViewBindings.findChildViewById(itemView, R.id.shopName) as MaterialTextView?
                        if (shopName != null) {
                            missingId = R.id.shopThumbnail
                            val shopThumbnail = ViewBindings.findChildViewById(itemView, R.id.shopThumbnail) as AppCompatImageView?
                            if (shopThumbnail != null) {
                                missingId = R.id.smallDivider
                                val smallDivider = ViewBindings.findChildViewById(itemView, R.id.smallDivider) as View?
                                if (smallDivider != null) {
                                    // The root layout is passed for both of the first two
                                    // parameters.
                                    val binding = ItemLocationBinding(
                                        layout, layout, shopAddress, shopAlias, shopDirections,
                                        shopDistance, shopName, shopThumbnail, smallDivider
                                    )
                                    // The lambdas look up onShopClick and onShopInfoClick when a
                                    // click happens, instead of capturing their values now.
                                    return ViewHolder(
                                        binding,
                                        { shop -> onShopClick?.invoke(shop) },
                                        { shop -> onShopInfoClick?.invoke(shop) }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full resource name
        // of that id.
        val message = "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }

    companion object

    /**
     * Holds one row's bound views and the click handlers supplied by the adapter.
     */
    class ViewHolder(
        val binding: ItemLocationBinding,
        val onItemClick: (Shop) -> Unit,
        val onInfoClick: (Shop) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Clipping to the outline keeps the thumbnail inside the shape of its background.
            binding.shopThumbnail.setClipToOutline(true)
        }

        /**
         * Each color is resolved from resources or theme attributes on first use and then kept, so
         * it is looked up at most once per ViewHolder.
         */
        val primaryTint = lazy {
            ColorStateList.valueOf(
                ContextCompat.getColor(itemView.context, R.color.primaryColor)
            )
        }

        val linkColor = lazy {
            ContextCompat.getColor(itemView.context, R.color.linkColor)
        }

        val primaryTextColor = lazy {
            ThemeColors.getAttributeColor(ViewUtils.getContext(binding), android.R.attr.textColorPrimary)
        }

        val secondaryTextColor = lazy {
            ThemeColors.getAttributeColor(ViewUtils.getContext(binding), android.R.attr.textColorSecondary)
        }

        val accentColor = lazy {
            ThemeColors.getAttributeColor(ViewUtils.getContext(binding), R.attr.squireColorSecondary)
        }

        /**
         * Returns the lazily resolved accent color used for selected rows.
         */
        fun accentColorValue(): Int = accentColor.value

        val dividerColor = lazy {
            ThemeColors.getAttributeColor(ViewUtils.getContext(binding), R.attr.squireColorDividerOnSurface)
        }

        companion object {
            const val DEFAULT_FLAG = 0
        }
    }


}
