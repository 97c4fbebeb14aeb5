/*
 * Converts a cart JSON object to a CartResponse and back. Each field is handed to a child adapter,
 * which the Moshi instance supplies once when this adapter is built. fromJson walks the object's
 * keys once and matches each key to options by position. It keeps each decoded value in a local,
 * and only after endObject does it check that all seven properties were seen before calling the
 * constructor. Nested items, adjustments, payments and breakdown go to whatever adapters Moshi
 * returns for those types. toJson writes the same seven keys back in a fixed order through the
 * same child adapters.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.util.Objects

class CartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse>() {
    /**
     * selectName returns the position of a name in this list, and the when branches in fromJson
     * are numbered by it, so adding or reordering a name means renumbering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "shopId", "items", "adjustments", "payments", "taxAmount", "breakdown")
    /**
     * Shared by id and shopId. Its type allows null, so the rule that both are non-null is
     * enforced by the elvis throws in fromJson, not by this adapter.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    val listOfItemAdapter: JsonAdapter<List<CartResponse.Item>> = moshi.adapter(Types.newParameterizedType(List::class.java, CartResponse.Item::class.java), emptySet(), "items")
    val listOfAdjustmentAdapter: JsonAdapter<List<CartResponse.Adjustment>> = moshi.adapter(Types.newParameterizedType(List::class.java, CartResponse.Adjustment::class.java), emptySet(), "adjustments")
    val listOfPaymentAdapter: JsonAdapter<List<CartResponse.Payment>> = moshi.adapter(Types.newParameterizedType(List::class.java, CartResponse.Payment::class.java), emptySet(), "payments")
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "taxAmount")
    val breakdownAdapter: JsonAdapter<CartResponse.Breakdown?> = moshi.adapter(CartResponse.Breakdown::class.java, emptySet(), "breakdown")
    /**
     * Each property starts as null, so after the loop null means the key was never seen. A key
     * that appears twice keeps its last value because each branch overwrites. In
     * {"id":"c1","foo":3,...} the name "foo" yields -1, and both it and its value 3 are dropped.
     */
    override fun fromJson(reader: JsonReader): CartResponse? {
        reader.beginObject()
        var id: String? = null
        var shopId: String? = null
        var items: List<CartResponse.Item>? = null
        var adjustments: List<CartResponse.Adjustment>? = null
        var payments: List<CartResponse.Payment>? = null
        var taxAmount: Long? = null
        var breakdown: CartResponse.Breakdown? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume a name it cannot match, so the name is skipped
                    // first and then its value, which leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id throws at once via unexpectedNull, naming the property
                    // and the reader path. An absent id is only caught after the loop.
                    id = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    shopId = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopId", "shopId", reader)
                }
                2 -> {
                    items = listOfItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                }
                3 -> {
                    adjustments = listOfAdjustmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adjustments", "adjustments", reader)
                }
                4 -> {
                    payments = listOfPaymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payments", "payments", reader)
                }
                5 -> {
                    // taxAmount must be a JSON number that the Long adapter accepts; a null is
                    // rejected here like every other field of this object.
                    taxAmount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxAmount", "taxAmount", reader)
                }
                6 -> {
                    breakdown = breakdownAdapter.fromJson(reader) ?: throw Util.unexpectedNull("breakdown", "breakdown", reader)
                }
            }
        }
        // Consumes the closing brace. The presence checks below run only once the whole object has
        // been read, so key order in the input never matters.
        reader.endObject()

        // Absent keys are checked in argument order, so when both id and items are missing the
        // error names id.
        return CartResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            shopId = shopId ?: throw Util.missingProperty("shopId", "shopId", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
            adjustments = adjustments ?: throw Util.missingProperty("adjustments", "adjustments", reader),
            payments = payments ?: throw Util.missingProperty("payments", "payments", reader),
            taxAmount = taxAmount ?: throw Util.missingProperty("taxAmount", "taxAmount", reader),
            breakdown = breakdown ?: throw Util.missingProperty("breakdown", "breakdown", reader),
        )
    }

    /**
     * A null value throws NullPointerException with this message; callers that must write null
     * wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CartResponse?) {
        val cartResponse = Objects.requireNonNull<CartResponse>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are always written in this order, whatever order they had when read.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, cartResponse.id)
        writer.name("shopId")
        nullableStringAdapter.toJson(writer, cartResponse.shopId)
        writer.name("items")
        listOfItemAdapter.toJson(writer, cartResponse.items)
        writer.name("adjustments")
        listOfAdjustmentAdapter.toJson(writer, cartResponse.adjustments)
        writer.name("payments")
        listOfPaymentAdapter.toJson(writer, cartResponse.payments)
        writer.name("taxAmount")
        longAdapter.toJson(writer, cartResponse.taxAmount)
        writer.name("breakdown")
        breakdownAdapter.toJson(writer, cartResponse.breakdown)
        writer.endObject()
    }

    /**
     * Fixed label returned when this adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CartResponse)"
    }
}
