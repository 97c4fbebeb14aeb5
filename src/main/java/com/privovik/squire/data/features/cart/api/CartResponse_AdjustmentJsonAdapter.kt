/*
 * Reads and writes one adjustment object with four keys. type, amount and isFee are required and
 * reject null, while name may be absent or null and then stays null. Each value is decoded by a
 * child adapter taken from Moshi when this adapter is built. toJson writes the same four keys back
 * in a fixed order.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.util.Objects

internal class CartResponse_AdjustmentJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse.Adjustment>() {
    /**
     * The index of each name here is the branch number used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "amount", "isFee", "name")
    /**
     * Whatever adapter Moshi supplies for AdjustmentType decides how a type value is decoded; this
     * class only rejects a null result.
     */
    private val typeAdapter: JsonAdapter<CartResponse.Adjustment.AdjustmentType> = moshi.adapter(CartResponse.Adjustment.AdjustmentType::class.java, emptySet(), "type")
    private val amountAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "amount")
    private val isFeeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isFee")
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    override fun fromJson(reader: JsonReader): CartResponse.Adjustment? {
        reader.beginObject()
        var adjustmentType: CartResponse.Adjustment.AdjustmentType? = null
        var amount: Long? = null
        var isFee: Boolean? = null
        var name: String? = null
        while (reader.hasNext()) {
            // Unknown keys fall into -1 and are skipped; a repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    adjustmentType = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                2 -> {
                    isFee = isFeeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFee", "isFee", reader)
                }
                3 -> {
                    // There is no null check here: a JSON null and a missing key both leave name
                    // null, and the constructor receives that null.
                    name = nameAdapter.fromJson(reader)
                }
            }
        }
        // Required keys are checked only after the object is closed. For example, an object with
        // type and amount 500 but no isFee throws missingProperty for isFee, whereas a missing
        // name is accepted.
        reader.endObject()
        return CartResponse.Adjustment(
            type = adjustmentType ?: throw Util.missingProperty("type", "type", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            isFee = isFee ?: throw Util.missingProperty("isFee", "isFee", reader),
            name = name,
        )
    }

    override fun toJson(writer: JsonWriter, value: CartResponse.Adjustment?) {
        // A null adjustment throws NullPointerException; nullable callers need nullSafe().
        val adjustment = Objects.requireNonNull<CartResponse.Adjustment>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, adjustment.type)
        writer.name("amount")
        this.amountAdapter.toJson(writer, adjustment.amount)
        writer.name("isFee")
        this.isFeeAdapter.toJson(writer, adjustment.isFee)
        // name is passed on even when null, so whether the key appears in the output depends on
        // the writer's serializeNulls setting.
        writer.name("name")
        this.nameAdapter.toJson(writer, adjustment.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CartResponse.Adjustment)"
    }
}
