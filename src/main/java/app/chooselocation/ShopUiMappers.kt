package app.chooselocation

import com.privovik.SquireMOTW.R
import com.privovik.entities.Shop
import com.privovik.resources.Text
import locations.LocationUiModel

/** Turns the shops of the choose-location screen into the cards its map list shows. */
object ShopUiMappers {

    /**
     * A shop's card: its name with its alias (or, without one, its address), a book button, its
     * first photo with the shop's initials as the placeholder, and its distance when known.
     */
    @JvmStatic
    fun toShopItem(shop: Shop): LocationUiModel.ShopUiModel {
        val name = shop.name.orEmpty()
        val alias = shop.alias
        val header = if (alias.isNullOrBlank()) {
            LocationUiModel.ShopUiModel.Header.Address(name, shop.address?.formatted.orEmpty())
        } else {
            LocationUiModel.ShopUiModel.Header.Alias(name, alias)
        }
        val distance = shop.distance
        return LocationUiModel.ShopUiModel(
            shop = shop,
            header = header,
            actionButtonText = Text.ResText(R.string.choose_location_book),
            logo = LocationUiModel.ShopUiModel.Logo.None,
            image = shop.photos.firstOrNull()?.displayUrl,
            placeholderText = initials(name),
            placeholderImage = R.drawable.barbershop_placeholder,
            showDistance = distance != null,
            distance = distance?.let { Text.ResText(R.string.choose_location_distance_miles, listOf(it)) },
        )
    }

    /** The first letters of the first two words, e.g. "Sharp Cuts Co" gives "SC". */
    private fun initials(name: String): String =
        name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }
}
