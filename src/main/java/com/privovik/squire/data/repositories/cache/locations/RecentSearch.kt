package com.privovik.squire.data.repositories.cache.locations

import android.os.Parcelable
import com.privovik.squire.data.network.responses.SearchResult
import kotlinx.parcelize.Parcelize

/**
 * An empty shopId counts as no shop, so getSourceIdWithoutShop returns sourceObjectId then too.
 */
@Parcelize
data class RecentSearch(

    val sourceObjectId: String,
    val shopId: String?,
    val searchText: String,
    val type: SearchResult.Type

): Parcelable {

    /**
     * @return The source object id if no shop id is set, otherwise null.
     */
    fun getSourceIdWithoutShop(): String? = if (shopId.isNullOrEmpty()) sourceObjectId else null

}
