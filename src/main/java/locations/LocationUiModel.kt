package locations

import android.content.Context
import androidx.annotation.DrawableRes
import com.privovik.entities.Shop
import com.privovik.resources.Text

/**
 * One item of the shop list that LocationAdapter shows: a shop cell, or the find-more cell that
 * closes the list. Equality decides whether DiffUtil rebinds an item.
 */
sealed class LocationUiModel {

    /** The shop this item shows; null for the find-more item. */
    abstract val shopData: Shop?

    data class ShopUiModel(
        @JvmField val shop: Shop,
        val header: Header,
        val actionButtonText: Text,
        val logo: Logo,
        val image: String?,
        val placeholderText: String,
        @DrawableRes val placeholderImage: Int,
        val showDistance: Boolean,
        val distance: Text?
    ) : LocationUiModel() {

        override val shopData: Shop?
            get() = shop

        /** The top lines of the cell: the name with the alias, or the name with an address. */
        sealed class Header {
            abstract val name: String

            data class Alias(override val name: String, val alias: String) : Header()

            data class Address(override val name: String, val address: String) : Header()

            /** An address other than the shop's own, e.g. the one the customer searched for. */
            data class OtherAddress(override val name: String, val address: String) : Header()
        }

        sealed class Logo {
            /** A drawable shown on a coloured background. */
            data class Resource(@DrawableRes val image: Int, @DrawableRes val background: Int) : Logo()

            object None : Logo()
        }
    }

    object FindMore : LocationUiModel() {
        override val shopData: Shop?
            get() = null
    }
}

/** The text as a plain String, resolved against the context's resources. */
fun Text.resolveString(context: Context): String = resolve(context).toString()
