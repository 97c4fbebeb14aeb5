/*
 * Models one shop row for a location list and derives its display fields from the mode chosen for
 * showing the shop's name.
 */
package app.shop.list

import com.privovik.entities.Shop
import com.privovik.resources.Text

data class LocationItem(
    @JvmField val shop: Shop,
    @JvmField val selected: Boolean,
    @JvmField val infoDisplayMode: InfoDisplayMode,
    val photoUrl: String?,
    val photoPlaceholderBackground: Int,
    val distanceText: Text?,
    val showDistanceView: Boolean,
    val addressMultiLines: String?,
) {

    /**
     * Decides which name text the row shows; only BrandNameAndAlias carries a second text.
     */
    sealed class InfoDisplayMode {
        data class BrandNameAndAlias(
            val brandName: String,
            val alias: String,
        ) : InfoDisplayMode()

        data class ShopName(
            val shopName: String?,
        ) : InfoDisplayMode()

        data class ShopAlias(
            val shopAlias: String,
        ) : InfoDisplayMode()
    }

    /**
     * This is nullable because ShopName allows a null name.
     */
    val displayName = when (infoDisplayMode) {
        is InfoDisplayMode.BrandNameAndAlias -> infoDisplayMode.brandName
        is InfoDisplayMode.ShopName -> infoDisplayMode.shopName
        is InfoDisplayMode.ShopAlias -> infoDisplayMode.shopAlias
    }

    /**
     * A brand name gets one line because an alias is shown with it, while the other modes allow
     * two.
     */
    val nameMaxLines = if(infoDisplayMode is InfoDisplayMode.BrandNameAndAlias) 1 else 2

    val alias = if(infoDisplayMode is InfoDisplayMode.BrandNameAndAlias) infoDisplayMode.alias else null

    val hasAlias = when (infoDisplayMode) {
        is InfoDisplayMode.BrandNameAndAlias -> true
        else -> false
    }

    /**
     * Prints the type as ChooseLocationAdapterUiModel and leaves out the derived fields.
     */
    override fun toString(): String =
        "ChooseLocationAdapterUiModel(shop=$shop, selected=$selected, infoDisplayMode=$infoDisplayMode" +
            ", photoUrl=$photoUrl, photoPlaceholderBackground=$photoPlaceholderBackground, distanceText=$distanceText" +
            ", showDistanceView=$showDistanceView, addressMultiLines=$addressMultiLines)"
}
