/*
 * Holds one shop card and routes clicks on its action button and on the whole cell to
 * bookActionListener with the bound shop. It also supplies a Glide listener that shows placeholder
 * text when the image fails. shopUiModel has to be set by the adapter's bind before either path
 * runs, because both read it. The init block hides the action button on request and applies an
 * optional elevation.
 */
package locations

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.privovik.entities.Shop
import com.jakewharton.rxbinding3.view.clicks
import rx.throttleClicks

open class ShopViewHolder(val locationCell: LocationCellView, @JvmField val bookActionListener: (Shop) -> Unit, showActionButton: Boolean = true, elevation: Float? = null) : RecyclerView.ViewHolder(locationCell) {

    /**
     * Reading this before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var shopUiModel: LocationUiModel.ShopUiModel

    val context: Context
        get() = itemView.context

    // Shows the placeholder text when the shop image fails to load
    val glideListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            this@ShopViewHolder.locationCell.locationPlaceholder = shopUiModel.placeholderText
            // Returning true marks the failure as handled, so Glide leaves the target alone and
            // the placeholder image stays.
            return true
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // Returning false lets Glide put the loaded drawable into the ImageView.
            return false
        }
    }

    init {
        locationCell.actionButton.visibility = if (showActionButton) View.VISIBLE else View.GONE

        subscribeToClicks(locationCell.actionButton)

        subscribeToClicks(locationCell)

        if (elevation !=  null){
            this.itemView.elevation = elevation
        }
    }

    fun subscribeToClicks(view: View) {
        // The shop is read at click time, so a reused holder reports the shop it is bound to now.
        view.clicks().throttleClicks().subscribe { bookActionListener(shopUiModel.shop) }
    }

    companion object {
        internal const val DEFAULT_VIEW_TYPE = 0
    }
}
