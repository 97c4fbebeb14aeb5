@file:JvmName("HomeLocationsResponseKt")

package com.privovik.squire.data.network.responses

import com.privovik.entities.Brand

fun HomeLocationsResponse.toDomain(): HomeLocations {
    return HomeLocations(
        message = this.message,
        shops = if (brand?.shops == null) this.shops
        else {
            // Attach a shop-less copy of the brand to each of its shops
            val shopBrand = Brand(brand.id, brand.name, brand.description)
            // The copy keeps the brand's currency: the domain shop's brand is priced in it (AppMappers.toDomainShop).
            shopBrand.currency = brand.currency
            // Mutates the brand's Shop objects in place, so anyone holding them sees the change.
            brand.shops.onEach { it.brand = shopBrand }
            brand.shops.toList()
        }
    )
}
