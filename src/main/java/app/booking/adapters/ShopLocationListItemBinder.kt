/*
 * Binds a ShopLocationListItem to its view. Glide loads the map URL with a center crop and rounded
 * corners into shopLocationImage, then the name and address Text values are resolved with the
 * holder's context.
 */
package app.booking.adapters

import android.app.Activity
import app.viewbinding.ShopLocationBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.privovik.SquireMOTW.R
import app.ui.DimenUtils

internal class ShopLocationListItemBinder(
    private val viewHolder: AdapterViewHolder<ShopLocationListItem, ShopLocationBinding>
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored, so each call rebinds the whole row.
     */
    override fun invoke(payloads: List<Any>) {
        with(viewHolder.binding) {
            // The item view's context is cast to Activity, so a non-Activity context throws a
            // ClassCastException here. The corner radius is 8 dp converted to pixels.
            Glide.with(viewHolder.itemView.context as Activity)
                .load(viewHolder.item.staticMapUrl)
                .transform(CenterCrop(), RoundedCorners(DimenUtils.dpToPx(8, viewHolder.itemView.resources)))
                .placeholder(R.drawable.barbershop_placeholder)
                .into(shopLocationImage)

            shopName.text = viewHolder.item.name.resolve(viewHolder.context)
            shopAddress.text = viewHolder.item.address.resolve(viewHolder.context)
        }
    }
}
