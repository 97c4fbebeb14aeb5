package com.privovik.squire.data.network.serializers

import com.privovik.entities.Address
import com.privovik.entities.Brand
import com.privovik.entities.Shop
import com.privovik.squire.data.network.responses.SearchResult
import com.google.gson.h_2
import com.google.gson.i_2
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.j_2
import com.google.gson.k_2
import java.lang.reflect.Type

/**
 * The "type" field decides which single result field is filled from "source".
 */
class SearchResultDeserializer : i_2<SearchResult?> {

    override fun a(
        json: j_2, typeOfT: Type?, context: h_2): SearchResult {
        val jsonObject = json.j()
        val itemId = jsonObject.v("id").n()
        val shopIdElement: j_2 = jsonObject.v("shopId")
        // A k_2 element maps to null; any other element is read as text.
        val shopId = if (shopIdElement is k_2) null else shopIdElement.n()

        // Throws ClassCastException when the context is not a TreeTypeAdapter.b_2.
        val serializer = context as TreeTypeAdapter.b_2
        val type: SearchResult.Type = serializer.a(jsonObject.v("type"), SearchResult.Type::class.java)
        val formattedResultElement: j_2 = jsonObject.v("formattedResult")
        val formattedResult = if (formattedResultElement is k_2) null else formattedResultElement.n()

        // At most one of the four result fields is non-null; an unmatched type leaves all four
        // null.
        val addressSearchResult: Address? = if (type == SearchResult.Type.ADDRESS) {
            serializer.a(jsonObject.v("source"), Address::class.java)
        } else null

        val shopSearchResult: Shop? = if (type == SearchResult.Type.SHOP) {
            serializer.a(jsonObject.v("source"), Shop::class.java)
        } else null

        val barberSearchResult: SearchResult.BarberResult? = if (type == SearchResult.Type.BARBER) {
            serializer.a(jsonObject.v("source"), SearchResult.BarberResult::class.java)
        } else null

        val brandSearchResult: Brand? = if (type == SearchResult.Type.BRAND) {
            serializer.a(jsonObject.v("source"), Brand::class.java)
        } else null

        return SearchResult(
            id = itemId,
            shopId = shopId,
            type = type,
            formattedResult = formattedResult,
            addressSearchResult = addressSearchResult,
            shopSearchResult = shopSearchResult,
            barberSearchResult = barberSearchResult,
            brandSearchResult = brandSearchResult
        )
    }
}
