/*
 * Converts the cart breakdown object of four integer amounts to and from CartResponse.Breakdown.
 * One Long adapter is shared by all four amounts. All four keys must be present and non-null,
 * unknown keys are skipped, and a repeated key keeps its last value. toJson writes the four
 * amounts back in the order listed in options.
 */
package com.privovik.squire.data.features.cart.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.util.Objects

internal class CartResponse_BreakdownJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse.Breakdown>() {
    private val options: JsonReader.Options = JsonReader.Options.of("totalFee", "customerBookingFee", "outstandingChargeAmount", "amountLeftForPayment")
    /**
     * The field name given here does not limit its use: this one adapter decodes and encodes all
     * four amounts.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "totalFee")
    /**
     * For example,
     * {"totalFee":250,"customerBookingFee":100,"outstandingChargeAmount":0,"amountLeftForPayment":150}
     * yields Breakdown(250, 100, 0, 150). Zero and negative numbers pass, because only null and
     * absence are rejected.
     */
    override fun fromJson(reader: JsonReader): CartResponse.Breakdown? {
        reader.beginObject()
        var totalFee: Long? = null
        var customerBookingFee: Long? = null
        var outstandingChargeAmount: Long? = null
        var amountLeftForPayment: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any amount throws unexpectedNull right away, naming that
                    // amount.
                    totalFee = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalFee", "totalFee", reader)
                }
                1 -> {
                    customerBookingFee = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerBookingFee", "customerBookingFee", reader)
                }
                2 -> {
                    outstandingChargeAmount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outstandingChargeAmount", "outstandingChargeAmount", reader)
                }
                3 -> {
                    amountLeftForPayment = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountLeftForPayment", "amountLeftForPayment", reader)
                }
            }
        }
        // The presence checks run after the closing brace; an object lacking amountLeftForPayment
        // throws missingProperty for it even when the other three are valid.
        reader.endObject()
        return CartResponse.Breakdown(
            totalFee = totalFee ?: throw Util.missingProperty("totalFee", "totalFee", reader),
            customerBookingFee = customerBookingFee ?: throw Util.missingProperty("customerBookingFee", "customerBookingFee", reader),
            outstandingChargeAmount = outstandingChargeAmount ?: throw Util.missingProperty("outstandingChargeAmount", "outstandingChargeAmount", reader),
            amountLeftForPayment = amountLeftForPayment ?: throw Util.missingProperty("amountLeftForPayment", "amountLeftForPayment", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CartResponse.Breakdown?) {
        // A null breakdown throws NullPointerException; nullable callers need nullSafe().
        val breakdown = Objects.requireNonNull<CartResponse.Breakdown>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("totalFee")
        this.longAdapter.toJson(writer, breakdown.totalFee)
        writer.name("customerBookingFee")
        this.longAdapter.toJson(writer, breakdown.customerBookingFee)
        writer.name("outstandingChargeAmount")
        this.longAdapter.toJson(writer, breakdown.outstandingChargeAmount)
        writer.name("amountLeftForPayment")
        this.longAdapter.toJson(writer, breakdown.amountLeftForPayment)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CartResponse.Breakdown)"
    }
}
