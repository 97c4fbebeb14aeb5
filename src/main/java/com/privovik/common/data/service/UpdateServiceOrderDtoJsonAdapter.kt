/*
 * Reads and writes UpdateServiceOrderDto as a two-key JSON object. fromJson accepts the keys in
 * either order, ignores unknown ones, and throws a JsonDataException if either value is null or
 * missing. toJson always writes id and then order.
 */
package com.privovik.common.data.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateServiceOrderDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateServiceOrderDto>() {
    private val options = JsonReader.Options.of("id", "order")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")
    /**
     * Moshi's int adapter reads through JsonReader.nextInt, so a value like 3 parses, but 3.5 is
     * rejected because it is not exactly an int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(), "order")

    override fun fromJson(reader: JsonReader): UpdateServiceOrderDto {
        var id: String? = null
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // selectName leaves an unknown name unread, so skipName must run before
                    // skipValue.
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    order = intAdapter.fromJson(reader)
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is read, and a missing id is reported
        // before a missing order.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (order == null) {
            throw Util.missingProperty("order", "order", reader)
        }
        return UpdateServiceOrderDto(id, order)
    }

    override fun toJson(writer: JsonWriter, value: UpdateServiceOrderDto?) {
        // Wrap the adapter with nullSafe() to write a null DTO as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateServiceOrderDto)"
}
