/*
 * Reads and writes a gift card JSON object whose only recognized key is code, which must be
 * present and a non-null string. Any other keys are skipped on read and never written.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.util.Objects

internal class CartResponse_GiftCardJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse.GiftCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    override fun fromJson(reader: JsonReader): CartResponse.GiftCard? {
        reader.beginObject()
        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null code throws at once; if code appears twice, the last value wins.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
            }
        }
        // An empty object {} reaches this point with code still null and throws missingProperty
        // for code.
        reader.endObject()
        return CartResponse.GiftCard(
            code = code ?: throw Util.missingProperty("code", "code", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CartResponse.GiftCard?) {
        // A null gift card throws NullPointerException; nullable callers need nullSafe().
        val giftCard = Objects.requireNonNull<CartResponse.GiftCard>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, giftCard.code)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CartResponse.GiftCard)"
    }
}
