/*
 * Reads and writes TaxDto as a JSON object with the keys id, name, percentage, addToPrice and
 * enabled. fromJson loops over the object's keys, skips unknown ones, keeps the last value when a
 * key repeats and rejects a null value at once. After the object ends, it checks that every
 * property was seen and throws a JsonDataException for the first one missing. toJson writes all
 * five keys in the same fixed order.
 */
package com.privovik.common.data.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaxDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TaxDto>() {
    /**
     * selectName returns an index into this list, which the when branches in fromJson use: 3 is
     * addToPrice and 4 is enabled.
     */
    private val options = JsonReader.Options.of("id", "name", "percentage", "addToPrice",
        "enabled")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet<Annotation>(), "percentage")
    /**
     * Shared by addToPrice and enabled; the third argument only labels the adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet<Annotation>(), "shouldAddToPrice")

    override fun fromJson(reader: JsonReader): TaxDto {
        var id: String? = null
        var name: String? = null
        var percentage: Float? = null
        var shouldAddToPrice: Boolean? = null
        var isEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A null result fails at once with a JsonDataException from
                    // Util.unexpectedNull.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    percentage = floatAdapter.fromJson(reader)
                    if (percentage == null) {
                        throw Util.unexpectedNull("percentage", "percentage",
                            reader)
                    }
                }
                3 -> {
                    shouldAddToPrice = booleanAdapter.fromJson(reader)
                    if (shouldAddToPrice == null) {
                        // The message gives both the Kotlin property name and the JSON key, which
                        // differ here: shouldAddToPrice and addToPrice.
                        throw Util.unexpectedNull("shouldAddToPrice", "addToPrice", reader)
                    }
                }
                4 -> {
                    isEnabled = booleanAdapter.fromJson(reader)
                    if (isEnabled == null) {
                        throw Util.unexpectedNull("isEnabled", "enabled", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order. For {"id":"a","name":"b","percentage":5}, the error
        // names shouldAddToPrice, even though enabled is also missing.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (percentage == null) {
            throw Util.missingProperty("percentage", "percentage", reader)
        }
        if (shouldAddToPrice == null) {
            throw Util.missingProperty("shouldAddToPrice", "addToPrice", reader)
        }
        if (isEnabled == null) {
            throw Util.missingProperty("isEnabled", "enabled", reader)
        }
        return TaxDto(id, name, percentage, shouldAddToPrice, isEnabled)
    }

    override fun toJson(writer: JsonWriter, value: TaxDto?) {
        // A null value is rejected; wrapping the adapter with nullSafe() writes JSON null instead.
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
        writer.name("addToPrice")
        booleanAdapter.toJson(writer, value.shouldAddToPrice)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TaxDto)"
}
