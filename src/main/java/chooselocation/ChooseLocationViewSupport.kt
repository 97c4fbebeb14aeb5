package chooselocation

import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.privovik.entities.Location
import com.privovik.entities.Shop
import com.privovik.squireui.buttons.OutlineButton
import locations.LocationAdapter

/** The map position of a stored location; null while either coordinate is missing. */
fun Location.toLatLng(): LatLng? {
    val lat = latitude ?: return null
    val lng = longitude ?: return null
    return LatLng(lat, lng)
}

/** Shows [iconRes] at the start of the button's label. */
fun OutlineButton.setIcon(@DrawableRes iconRes: Int) {
    button.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
}

/** The checked look of a toggle-like outline button (search open, "near me" on). */
fun OutlineButton.setChecked(checked: Boolean) {
    button.isSelected = checked
    isSelected = checked
}

/**
 * The shop cards of the choose-location map as ChooseLocationView creates them: a tap on a card's
 * book button selects its shop; a compact list has no action buttons; [itemWidth] is the cards'
 * elevation in pixels.
 */
fun LocationAdapter(shopSelectedCallback: (Shop) -> Any?, compact: Boolean, itemWidth: Float): LocationAdapter =
    LocationAdapter(
        bookNowListener = { shop: Shop -> shopSelectedCallback(shop) },
        showActionButton = !compact,
        elevation = itemWidth
    )
