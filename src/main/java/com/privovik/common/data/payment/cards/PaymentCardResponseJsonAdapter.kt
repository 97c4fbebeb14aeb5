/*
 * Reads and writes PaymentCardResponse as JSON in the form Moshi's code generation uses. fromJson
 * walks the object once, matches each key to an index in options, and hands the value to a
 * per-type adapter taken from the Moshi instance. All three keys must be present and non-null, or
 * the method throws. toJson writes the keys in a fixed order, id, isDefault and then details, with
 * JsonWriterHelper writing the flag together with the following key.
 */
package com.privovik.common.data.payment.cards

import com.privovik.common.data.payment.cards.JsonWriterHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentCardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCardResponse>() {
    /**
     * selectName returns a name's index in this list, so the when branches 0 to 2 in fromJson must
     * keep the same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "isDefault",
      "details"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isDefault")

    private val detailsAdapter: JsonAdapter<PaymentCardResponse.Details> =
        moshi.adapter<PaymentCardResponse.Details>(PaymentCardResponse.Details::class.java, emptySet(),
        "details")

    /**
     * Keys may come in any order; a repeated key simply overwrites the earlier value, and only the
     * last one is kept.
     */
    override fun fromJson(reader: JsonReader): PaymentCardResponse {
        var id: String? = null
        var isDefault: Boolean? = null
        var details: PaymentCardResponse.Details? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that is not in options gives -1 and is not consumed, which is why that branch
            // skips both the name and its value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws right away through unexpectedNull, whereas a key
                // that never appears is caught only after the object ends.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
                        "isDefault", reader)
                2 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
                        "details", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"c1","isDefault":true,"extra":1} skips "extra", then throws
        // missingProperty for "details" because that key never appeared.
        return PaymentCardResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader),
            details = details ?: throw Util.missingProperty("details", "details", reader)
        )
    }

    /**
     * A null card cannot be written by this adapter itself; callers that need null must use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PaymentCardResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("isDefault")
        // Writes the flag, then the next property's name
        JsonWriterHelper.writeValueThenName(value.isDefault, booleanAdapter, writer,
            "details")
        // Only the value is written here, because the "details" name was already emitted by the
        // helper call above.
        detailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentCardResponse)"
}
