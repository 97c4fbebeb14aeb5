/*
 * Converts one cart line item to and from CartResponse.Item. id, name and priceWithoutTaxes are
 * required, and the other six keys become null when absent or null. Nested barber, tip and
 * tip-list values are decoded by adapters that Moshi supplies for those types at construction.
 * referenceIdAdapter is shared by referenceId and appointmentId, and stringAdapter by id and name.
 * toJson writes all nine keys in options order, passing nulls to the child adapters.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.util.Objects

internal class CartResponse_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse.Item>() {
    /**
     * The index of each name is its branch number in fromJson, so appointmentId is branch 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "referenceId", "name", "barber", "availableTips", "priceWithoutTaxes", "defaultTip", "tipAmount", "appointmentId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val referenceIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referenceId")
    private val barberAdapter: JsonAdapter<CartResponse.Barber?> = moshi.adapter(CartResponse.Barber::class.java, emptySet(), "barber")
    /**
     * The list type is nullable, so an absent or null availableTips is kept as null rather than an
     * empty list.
     */
    private val tipsAdapter: JsonAdapter<List<CartResponse.Tip>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CartResponse.Tip::class.java), emptySet(), "availableTips")
    private val priceAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "priceWithoutTaxes")
    private val defaultTipAdapter: JsonAdapter<CartResponse.Tip?> = moshi.adapter(CartResponse.Tip::class.java, emptySet(), "defaultTip")
    /**
     * The boxed Long lets tipAmount be null, unlike priceAdapter, whose null result is rejected in
     * fromJson.
     */
    private val tipAmountAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "tipAmount")
    override fun fromJson(reader: JsonReader): CartResponse.Item? {
        reader.beginObject()
        var id: String? = null
        var referenceId: String? = null
        var name: String? = null
        var barber: CartResponse.Barber? = null
        var availableTips: List<CartResponse.Tip>? = null
        var priceWithoutTaxes: Long? = null
        var defaultTip: CartResponse.Tip? = null
        var tipAmount: Long? = null
        var appointmentId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    referenceId = referenceIdAdapter.fromJson(reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    // A null barber is accepted. A nested barber object goes to the adapter Moshi
                    // returns for Barber, so any error there ends the read of the whole item.
                    barber = barberAdapter.fromJson(reader)
                }
                4 -> {
                    availableTips = tipsAdapter.fromJson(reader)
                }
                5 -> {
                    // priceWithoutTaxes is one of only three keys whose null throws here.
                    priceWithoutTaxes = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceWithoutTaxes", "priceWithoutTaxes", reader)
                }
                6 -> {
                    defaultTip = defaultTipAdapter.fromJson(reader)
                }
                7 -> {
                    tipAmount = tipAmountAdapter.fromJson(reader)
                }
                8 -> {
                    // appointmentId reuses referenceIdAdapter, so it follows the same
                    // nullable-string rules as referenceId.
                    appointmentId = referenceIdAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, {"id":"i1","name":"Cut","priceWithoutTaxes":3000} builds an Item with the
        // other six properties null, while the same object without priceWithoutTaxes throws
        // missingProperty.
        return CartResponse.Item(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            referenceId = referenceId,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            barber = barber,
            availableTips = availableTips,
            priceWithoutTaxes = priceWithoutTaxes ?: throw Util.missingProperty("priceWithoutTaxes", "priceWithoutTaxes", reader),
            defaultTip = defaultTip,
            tipAmount = tipAmount,
            appointmentId = appointmentId,
        )
    }

    override fun toJson(writer: JsonWriter, value: CartResponse.Item?) {
        // A null item throws NullPointerException; nullable callers need nullSafe().
        val item = Objects.requireNonNull<CartResponse.Item>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, item.id)
        writer.name("referenceId")
        referenceIdAdapter.toJson(writer, item.referenceId)
        writer.name("name")
        stringAdapter.toJson(writer, item.name)
        writer.name("barber")
        // A null barber is handed to the child adapter as is, and the writer's serializeNulls
        // setting decides whether the key is kept.
        barberAdapter.toJson(writer, item.barber)
        writer.name("availableTips")
        tipsAdapter.toJson(writer, item.availableTips)
        writer.name("priceWithoutTaxes")
        this.priceAdapter.toJson(writer, item.priceWithoutTaxes)
        writer.name("defaultTip")
        defaultTipAdapter.toJson(writer, item.defaultTip)
        writer.name("tipAmount")
        tipAmountAdapter.toJson(writer, item.tipAmount)
        writer.name("appointmentId")
        // The same nullable-string adapter writes appointmentId that wrote referenceId.
        referenceIdAdapter.toJson(writer, item.appointmentId)
        writer.endObject()
    }

    /**
     * Fixed label returned when this adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CartResponse.Item)"
    }
}
