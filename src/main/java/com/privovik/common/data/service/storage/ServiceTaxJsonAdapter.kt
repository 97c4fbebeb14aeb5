/*
 * Converts ServiceTax to and from a JSON object with four named keys. Reading walks the object
 * once, matches each key against a prebuilt options table and hands the value to a per-type
 * delegate adapter that Moshi supplied at construction. Unknown keys are skipped. Writing emits
 * the same four keys in a fixed order.
 */
package com.privovik.common.data.service.storage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceTaxJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceTax>() {

    /**
     * The key order here fixes the indexes 0 to 3 that selectName returns and that the when in
     * fromJson matches on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "percentage", "shouldAddToPrice")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType, emptySet(),
        "percentage"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "shouldAddToPrice"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ServiceTax)"
    }

    override fun fromJson(reader: JsonReader): ServiceTax? {
        // Nullable holders let the end of the object tell a missing key from a present one. A
        // repeated key overwrites the earlier value.
        var id: String? = null
        var name: String? = null
        var percentage: Float? = null
        var shouldAddToPrice: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once with an error naming the key, instead of
                // being treated as missing.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> percentage = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("percentage", "percentage", reader)
                3 -> shouldAddToPrice = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shouldAddToPrice", "shouldAddToPrice", reader)
            }
        }
        reader.endObject()
        // Any key still absent after the whole object is read fails here. For example,
        // {"id":"a","name":"b","percentage":5} fails on shouldAddToPrice.
        return ServiceTax(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            percentage = percentage ?: throw Util.missingProperty("percentage", "percentage",
                reader),
            shouldAddToPrice = shouldAddToPrice ?: throw Util.missingProperty("shouldAddToPrice",
                "shouldAddToPrice", reader)
        )
    }

    /**
     * A null value is refused, so nullable output needs this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ServiceTax?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("percentage")
        floatAdapter.toJson(writer, value.percentage)
        writer.name("shouldAddToPrice")
        booleanAdapter.toJson(writer, value.shouldAddToPrice)
        writer.endObject()
    }
}
