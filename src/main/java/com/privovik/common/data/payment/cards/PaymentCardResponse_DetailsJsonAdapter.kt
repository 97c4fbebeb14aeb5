/*
 * Reads and writes the card details object, with last4, exp_year, exp_month and brand, in the form
 * Moshi's code generation uses. fromJson takes the keys in any order, matches them through
 * options, and builds Details only after endObject, once every key has been seen. Strings, ints
 * and the brand enum each go through an adapter taken from the Moshi instance. One int adapter
 * serves both expiry fields. toJson always writes the four keys in the same fixed order.
 */
package com.privovik.common.data.payment.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentCardResponse_DetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCardResponse.Details>() {
    /**
     * The position of each name here is the index that selectName returns, and it is matched by
     * branches 0 to 3 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "last4",
        "exp_year",
        "exp_month",
        "brand"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "last4")

    /**
     * This single adapter is reused for both exp_year and exp_month, and Moshi's int reading
     * rejects fractional or out-of-range numbers with JsonDataException.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "expirationYear")

    private val brandAdapter: JsonAdapter<PaymentCardResponse.Details.ResponseCardBrand> =
        moshi.adapter<PaymentCardResponse.Details.ResponseCardBrand>(PaymentCardResponse.Details.ResponseCardBrand::class.java,
        emptySet(), "brand")

    /**
     * Errors name both the Kotlin property and the JSON key, for example "expirationYear" and
     * "exp_year", so a message points at the exact field the backend sent.
     */
    override fun fromJson(reader: JsonReader): PaymentCardResponse.Details {
        var last4: String? = null
        var expirationYear: Int? = null
        var expirationMonth: Int? = null
        var brand: PaymentCardResponse.Details.ResponseCardBrand? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> last4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last4",
                        "last4", reader)
                1 -> expirationYear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationYear",
                        "exp_year", reader)
                2 -> expirationMonth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationMonth",
                        "exp_month", reader)
                // The brand must be one of the ResponseCardBrand JSON names; any other string
                // fails inside brandAdapter before this null check is reached.
                3 -> brand = brandAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"last4":"4242","exp_month":12,"brand":"Visa"} fails here with missingProperty
        // for exp_year, because that value stayed null.
        return PaymentCardResponse.Details(
            last4 = last4 ?: throw Util.missingProperty("last4", "last4", reader),
            expirationYear = expirationYear ?: throw Util.missingProperty("expirationYear", "exp_year",
                    reader),
            expirationMonth = expirationMonth ?: throw Util.missingProperty("expirationMonth",
                "exp_month", reader),
            brand = brand ?: throw Util.missingProperty("brand", "brand", reader)
        )
    }

    /**
     * As in the parent adapter, a null value throws; nullSafe() is the way to allow it.
     */
    override fun toJson(writer: JsonWriter, value: PaymentCardResponse.Details?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last4")
        stringAdapter.toJson(writer, value.last4)
        // The output key order is fixed and independent of the order the keys were read in.
        writer.name("exp_year")
        intAdapter.toJson(writer, value.expirationYear)
        writer.name("exp_month")
        intAdapter.toJson(writer, value.expirationMonth)
        writer.name("brand")
        brandAdapter.toJson(writer, value.brand)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentCardResponse.Details)"
}
