@file:JvmName("RecentSearchMappers")

package com.privovik.squire.data.repositories.cache.locations

import com.privovik.squire.data.network.responses.SearchResult

/** The search as Realm keeps it, stamped with the time it was saved ([savedAt], epoch millis). */
fun RecentSearch.toRealmRecentSearch(savedAt: Long): RealmRecentSearch = RealmRecentSearch().also {
    it.sourceObjectId = sourceObjectId
    it.shopId = shopId
    it.searchText = searchText
    it.timestamp = savedAt
    it.type = type.name
}

/** The stored search back as a RecentSearch. */
fun RealmRecentSearch.toRecentSearch(): RecentSearch = RecentSearch(
    sourceObjectId = sourceObjectId.orEmpty(),
    shopId = shopId,
    searchText = searchText.orEmpty(),
    type = type?.let { name -> SearchResult.Type.values().firstOrNull { it.name == name } } ?: SearchResult.Type.ADDRESS,
)

/** A result the customer picked, as a recent search: its id, its shop and the text it showed. */
fun SearchResult.toRecentSearch(): RecentSearch = RecentSearch(
    sourceObjectId = id,
    shopId = mainShopId,
    searchText = formattedResult.orEmpty(),
    type = type,
)
