/*
 * Reads and writes CartRequest as JSON through Moshi, handing each list and string field to
 * adapters that the Moshi instance supplies once at construction. fromJson accepts keys in any
 * order, matches them by their index in options, and builds the object only after the closing
 * brace. toJson writes all six keys in one fixed order. An absent or null new_appointments or
 * platform makes decoding fail, while the other fields simply stay null.
 */
package com.privovik.squire.data.features.cart.api

import com.privovik.squire.data.features.cart.api.CartRequest.AppointmentRequest
import com.privovik.squire.data.features.cart.api.CartRequest.PaymentRequest
import com.privovik.squire.data.features.cart.api.CartRequest.TipRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CartRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartRequest>() {
    /**
     * The order of these names fixes the index that selectName returns, so it must match the when
     * branches in fromJson, from 0 for tips through 5 for platform.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tips",
            "new_appointments", "promoCode", "giftCardCode", "payments", "platform")

    private val nullableListOfTipRequestAdapter: JsonAdapter<List<TipRequest>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            TipRequest::class.java), emptySet(), "tips")

    private val listOfAppointmentRequestAdapter: JsonAdapter<List<AppointmentRequest>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            AppointmentRequest::class.java), emptySet(), "appointments")

    /**
     * One nullable string adapter serves both promoCode and giftCardCode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "promoCode")

    private val nullableListOfPaymentRequestAdapter: JsonAdapter<List<PaymentRequest>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            PaymentRequest::class.java), emptySet(), "payments")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "platform")

    override fun fromJson(reader: JsonReader): CartRequest {
        // Every local starts null so that a key missing from the input can be detected after the
        // loop; if a key repeats, the last value read wins.
        var tips: List<TipRequest>? = null
        var appointments: List<AppointmentRequest>? = null
        var promoCode: String? = null
        var giftCard: String? = null
        var payments: List<PaymentRequest>? = null
        var platform: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tips = nullableListOfTipRequestAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit null for new_appointments fails at once with unexpectedNull,
                    // naming both the Kotlin property and the JSON key.
                    appointments = listOfAppointmentRequestAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appointments", "new_appointments", reader)
                }
                2 -> {
                    promoCode = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    giftCard = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    payments = nullableListOfPaymentRequestAdapter.fromJson(reader)
                }
                5 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform"
                            , "platform", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next key; an
                    // unknown key that holds an object or array is consumed whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws missingProperty here, whereas the nullable
        // fields are passed on as null.
        return CartRequest(
                tips = tips,
                appointments = appointments ?: throw Util.missingProperty("appointments",
                        "new_appointments", reader),
                promoCode = promoCode,
                giftCard = giftCard,
                payments = payments,
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CartRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written even when its value is null; with Moshi's default of serializeNulls
        // off, the writer drops such a pair from the output.
        writer.beginObject()
        writer.name("tips")
        nullableListOfTipRequestAdapter.toJson(writer, value.tips)
        writer.name("new_appointments")
        listOfAppointmentRequestAdapter.toJson(writer, value.appointments)
        writer.name("promoCode")
        nullableStringAdapter.toJson(writer, value.promoCode)
        writer.name("giftCardCode")
        nullableStringAdapter.toJson(writer, value.giftCard)
        writer.name("payments")
        nullableListOfPaymentRequestAdapter.toJson(writer, value.payments)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CartRequest").append(')')
    }
}
