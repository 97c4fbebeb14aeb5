/*
 * Converts a tip request to and from a JSON object with barberId, amount and tipPercentage keys.
 * While reading, a bitmask records which of amount and tipPercentage appeared. When both did, the
 * primary constructor is called directly. Otherwise a reflective constructor that takes the mask
 * fills in defaults for the absent ones. That constructor is looked up once and cached in a
 * volatile field that later calls share.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** ADAPTER FOR [CartRequest.TipRequest] */
internal class CartRequest_TipRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartRequest.TipRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("barberId", "amount", "tipPercentage")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "barberId")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "amount")
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "tipPercentage")

    @Volatile private var constructorRef: Constructor<CartRequest.TipRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CartRequest.TipRequest)"

    override fun fromJson(reader: JsonReader): CartRequest.TipRequest {
        var barberId: String? = null
        var amount: Long? = null
        var tipPercentage: Int? = null
        // Every bit starts set, and a cleared bit means the matching constructor parameter was
        // read from JSON, even if its value was null: bit 1 stands for amount and bit 2 for
        // tipPercentage. Bit 0, for barberId, is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    barberId = stringAdapter.fromJson(reader)
                }
                1 -> {
                    amount = longAdapter.fromJson(reader)
                    // $mask = $mask and (0x2u.inv().toInt())
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    tipPercentage = integerAdapter.fromJson(reader)
                    // $mask = $mask and (0x4u.inv().toInt())
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with both keys present, -1 and ~2 and ~4 gives -7 (binary ...11111001). With
        // only amount present the mask is -3, and with only tipPercentage it is -5, so the else
        // branch runs.
        if (mask0 == -7) {
            return CartRequest.TipRequest(
                barberId = barberId,
                amount = amount,
                tipPercentage = tipPercentage,
            )
        } else {
            // Two threads may both miss the cache and look the constructor up. Each finds the same
            // constructor, so whichever one is stored works.
            val localConstructor: Constructor<CartRequest.TipRequest> =
                this.constructorRef
                    ?: CartRequest.TipRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        Long::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                        .also { this.constructorRef = it }
            // The final null fills the marker parameter, and the mask tells the constructor which
            // arguments to replace with their defaults.
            return localConstructor.newInstance(barberId, amount, tipPercentage, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CartRequest.TipRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key name is written in a fixed order and followed by its value through that field's
        // adapter.
        writer.beginObject()
        writer.name("barberId")
        stringAdapter.toJson(writer, value.barberId)
        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.name("tipPercentage")
        integerAdapter.toJson(writer, value.tipPercentage)
        writer.endObject()
    }
}
