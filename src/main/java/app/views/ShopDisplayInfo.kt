package app.views

import app.booking.chooselocation2.ShopTitles
import app.shop.list.LocationItem
import com.privovik.squire.data.features.shops.Shop

/**
 * What a shop card shows as its title: the shop's alias, or its name when it has none; with
 * withBrand, a shop of a brand shows the brand's name above the alias.
 */
fun shopDisplayInfo(shop: Shop, withBrand: Boolean): LocationItem.InfoDisplayMode = ShopTitles.shopAddress(shop, withBrand)
