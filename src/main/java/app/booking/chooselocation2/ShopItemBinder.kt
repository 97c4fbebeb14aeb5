/*
 * Binds one shop list item to its row views, as the bind callback of an adapter-delegates
 * view-binding holder. The payload list passed to invoke is ignored, so each call rebinds every
 * view from the current item. It marks the row selected, shows the distance only when asked, loads
 * the photo with Glide, and fills the info, alias and address text.
 */
package app.booking.chooselocation2

import android.app.Activity
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterViewHolder
import app.viewbinding.ItemBookingChooseLocationBinding as ShopItemBinding
import androidx.core.view.isVisible
import app.ui.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ShopItemBinder(private val c: AdapterViewHolder<BookingChooseLocationListItem, ShopItemBinding>) : Function1<List<Any?>, Unit> {
  override fun invoke(it: List<Any?>) {

    val binding = c.binding
    binding.root.isSelected = c.item.selected

    binding.shopDistance.isVisible = c.item.showDistanceView
    if (c.item.showDistanceView) {
      // The text is only set when the distance is shown, so a hidden distance view keeps whatever
      // text it had before.
      binding.shopDistance.text = c.item.distanceText?.resolve(c.context)
    }

    // The cast requires the row's context to be an Activity and throws otherwise; the photo is
    // center-cropped, then rounded by 8 dp converted to pixels.
    Glide
        .with(c.itemView.context as Activity)
        .load(c.item.photoUrl)
        .transform(CenterCrop(), RoundedCorners(8.dpToPx(c.itemView.resources)))
        .placeholder(c.item.photoPlaceholderBackground)
        .into(binding.photo)

    binding.infoText.text = c.item.infoText
    binding.infoText.maxLines = c.item.infoDisplayStyle
    binding.shopAlias.text = c.item.infoExtraText
    binding.shopAlias.isVisible = (c.item.hasInfoExtra)
    binding.address.text = c.item.addressMultiLines
  }

}
