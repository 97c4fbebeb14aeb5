/*
 * Reads and writes TaxesResponse as a JSON object with the keys count and rows. fromJson skips
 * unknown keys and rejects null values. After the object closes, it throws if either key was
 * absent. toJson writes count and then rows.
 */
package com.privovik.common.data.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TaxesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TaxesResponse>() {
    private val options = JsonReader.Options.of("count", "rows")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(), "count")
    /**
     * Moshi builds this list adapter from the adapter it resolves for TaxDto, so a single tax
     * element that lacks a required key fails the whole response.
     */
    private val taxDtoListAdapter: JsonAdapter<List<TaxDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, TaxDto::class.java), emptySet<Annotation>(), "taxes")

    override fun fromJson(reader: JsonReader): TaxesResponse {
        var count: Int? = null
        var taxes: List<TaxDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // count is taken as given; nothing here compares it with the size of taxes.
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                }
                1 -> {
                    taxes = taxDtoListAdapter.fromJson(reader)
                    if (taxes == null) {
                        throw Util.unexpectedNull("taxes", "rows", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (count == null) {
            throw Util.missingProperty("count", "count", reader)
        }
        // An empty rows array passes this check and yields an empty list; only a missing key
        // fails.
        if (taxes == null) {
            throw Util.missingProperty("taxes", "rows", reader)
        }
        return TaxesResponse(count, taxes)
    }

    override fun toJson(writer: JsonWriter, value: TaxesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("rows")
        taxDtoListAdapter.toJson(writer, value.taxes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TaxesResponse)"
}
