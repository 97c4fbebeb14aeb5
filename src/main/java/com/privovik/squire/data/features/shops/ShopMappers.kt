package com.privovik.squire.data.features.shops

import app.mapper.AppMappers

/*
 * The shop mappings under the names their callers import. The mapping code itself stands in
 * AppMappers (the app's collected mapper functions), so these hand on to it.
 */

/** The stored (entity) shop as the domain shop that the booking flow works with. */
fun com.privovik.entities.Shop.toDomainShop(): Shop = with(AppMappers) { this@toDomainShop.toDomainShop() }

/** The domain shop as the stored (entity) shop. */
fun Shop.toEntityShop(): com.privovik.entities.Shop = with(AppMappers) { this@toEntityShop.toEntityShop() }

/** A shop of the shops API's answer as a domain shop. */
fun ShopResponse.toDomainShopFromResponse(): Shop = with(AppMappers) { this@toDomainShopFromResponse.toDomainShopFromResponse() }
