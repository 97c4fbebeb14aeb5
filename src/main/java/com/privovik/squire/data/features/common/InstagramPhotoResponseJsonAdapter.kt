/*
 * Converts InstagramPhotoResponse to and from a JSON object keyed displayUrl, thumbnailUrl and
 * caption. fromJson collects each key into a local nullable and builds the response only after the
 * object ends. toJson writes the three keys in a fixed order through one shared String adapter.
 */
package com.privovik.squire.data.features.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InstagramPhotoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstagramPhotoResponse>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is displayUrl, 1 is
     * thumbnailUrl and 2 is caption.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayUrl", "thumbnailUrl", "caption")
    /**
     * One String adapter serves all three fields, since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "displayUrl")

    override fun toString(): String = "GeneratedJsonAdapter(${"InstagramPhotoResponse"})"

    override fun fromJson(reader: JsonReader): InstagramPhotoResponse {
        var display: String? = null
        var thumbnail: String? = null
        var caption: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null throws via unexpectedNull. A repeated key just overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> display = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayUrl",
                    "displayUrl",
                    reader,
                )

                1 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "thumbnailUrl",
                    "thumbnailUrl",
                    reader,
                )

                2 -> caption = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "caption",
                    "caption",
                    reader,
                )

                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value
                    // must be skipped. For example, an extra "likes" key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here and throws via missingProperty. An explicit
        // null would already have failed inside the loop.
        return InstagramPhotoResponse(
            display ?: throw Util.missingProperty("displayUrl", "displayUrl", reader),
            thumbnail ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
            caption ?: throw Util.missingProperty("caption", "caption", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: InstagramPhotoResponse?,
    ) {
        // A null value can't be written as an object, so callers that need null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayUrl")
        stringAdapter.toJson(writer, value.displayUrl)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("caption")
        stringAdapter.toJson(writer, value.caption)
        writer.endObject()
    }
}
