package com.privovik.squire.data.network.serializers

import com.privovik.entities.Address
import com.privovik.entities.Brand
import com.privovik.entities.Shop
import com.privovik.squire.data.network.responses.SearchResult
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.lang.reflect.Type

/**
 * The "type" field decides which single result field is filled from "source".
 */
class SearchResultDeserializer : JsonDeserializer<SearchResult?> {

    override fun a(
        json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): SearchResult {
        val jsonObject = json.j()
        val itemId = jsonObject.v("id").n()
        val shopIdElement: JsonElement = jsonObject.v("shopId")
        // A JsonNull element maps to null; any other element is read as text.
        val shopId = if (shopIdElement is JsonNull) null else shopIdElement.n()

        // Throws ClassCastException when the context is not a TreeTypeAdapter.b_2.
        val serializer = context as TreeTypeAdapter.b_2
        val type: SearchResult.Type = serializer.a(jsonObject.v("type"), SearchResult.Type::class.java)
        val formattedResultElement: JsonElement = jsonObject.v("formattedResult")
        val formattedResult = if (formattedResultElement is JsonNull) null else formattedResultElement.n()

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
