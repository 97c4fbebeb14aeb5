/*
 * Binds a shop info row to its view binding each time the adapter calls it with payloads. The held
 * view holder supplies both the current item and the views. The photo loads through Glide with 8dp
 * rounded corners, and the info, alias and address texts are copied from the item.
 */
package app.listitem

import android.app.Activity
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterViewHolder
import app.ui.DimenUtils as DimensionHelper
import app.listitem.ShopInfoListItem as ShopItem
import app.viewbinding.ShopInfoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ItemBinder(private val viewHolder: AdapterViewHolder<ShopItem, ShopInfoBinding>) :
    (List<Any>) -> Unit {

    /**
     * Payloads are ignored, so every call rebinds every view from the current item.
     */
    override fun invoke(payloads: List<Any>) {
        val binding = viewHolder.binding
        val context = viewHolder.itemView.context
        // The view's context must be an Activity, otherwise this cast throws ClassCastException.
        val activity = context as Activity

        val dpRadius = DimensionHelper.dpToPx(8, viewHolder.itemView.resources)

        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image. The
        // placeholder shows until the photo loads.
        Glide.with(activity)
            .load(viewHolder.item.photoUrl)
            .transform(CenterCrop(), RoundedCorners(dpRadius))
            .placeholder(viewHolder.item.photoPlaceholderBackground)
            .into(binding.photo)

        binding.info.text = viewHolder.item.infoText
        // The item's displayModeType value is used directly as the line limit for the info text.
        binding.info.maxLines = viewHolder.item.displayModeType

        binding.alias.text = viewHolder.item.infoDisplayModeSubtitle
        // Hides the alias view when showsInfoDisplay is false, but its text is still set.
        binding.alias.isVisible = viewHolder.item.showsInfoDisplay

        binding.address.text = viewHolder.item.addressMultiLines
    }
}
