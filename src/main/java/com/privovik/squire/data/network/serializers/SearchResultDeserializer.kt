/*
 * Reads one search result object into a SearchResult and hands nested parts to the Gson context.
 * The type field decides which single source field gets filled. The source object is read as an
 * Address, Shop, BarberResult or Brand to match the type, and the other three stay null. shopId
 * and formattedResult accept explicit JSON nulls.
 */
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

class SearchResultDeserializer : JsonDeserializer<SearchResult?> {

    override fun deserialize(
        json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): SearchResult {
        val jsonObject = json.asJsonObject
        // id must be present, because a missing key gives null and asString then fails.
        val itemId = jsonObject.get("id").asString
        // The variable is declared non-null, so a missing shopId key throws here, and only an
        // explicit JSON null is accepted.
        val shopIdElement: JsonElement = jsonObject.get("shopId")
        // A JsonNull element maps to null; any other element is read as text.
        val shopId = if (shopIdElement is JsonNull) null else shopIdElement.asString

        val serializer = context
        // The enum is read through the context, so the way JSON text maps to it follows the Gson
        // configuration.
        val type: SearchResult.Type = serializer.deserialize(jsonObject.get("type"), SearchResult.Type::class.java)
        val formattedResultElement: JsonElement = jsonObject.get("formattedResult")
        val formattedResult = if (formattedResultElement is JsonNull) null else formattedResultElement.asString

        // Example: type BRAND fills only sourceBrand from source, while a type matching none of
        // the four cases leaves all four null.
        val addressSearchResult: Address? = if (type == SearchResult.Type.ADDRESS) {
            serializer.deserialize(jsonObject.get("source"), Address::class.java)
        } else null

        val shopSearchResult: Shop? = if (type == SearchResult.Type.SHOP) {
            serializer.deserialize(jsonObject.get("source"), Shop::class.java)
        } else null

        val barberSearchResult: SearchResult.BarberResult? = if (type == SearchResult.Type.BARBER) {
            serializer.deserialize(jsonObject.get("source"), SearchResult.BarberResult::class.java)
        } else null

        val brandSearchResult: Brand? = if (type == SearchResult.Type.BRAND) {
            serializer.deserialize(jsonObject.get("source"), Brand::class.java)
        } else null

        return SearchResult(
            id = itemId,
            shopId = shopId,
            type = type,
            formattedResult = formattedResult,
            sourceAddress = addressSearchResult,
            sourceShop = shopSearchResult,
            sourceBarber = barberSearchResult,
            sourceBrand = brandSearchResult
        )
    }
}
