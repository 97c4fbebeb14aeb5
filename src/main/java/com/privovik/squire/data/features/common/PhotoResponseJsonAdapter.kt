/*
 * Converts PhotoResponse to and from a JSON object keyed url, thumbnail, id and createdAt. The
 * keys for the two URLs differ from their Kotlin property names. fromJson gathers values into
 * local nullables and builds the response after the object closes, and toJson writes all four keys
 * in a fixed order.
 */
package com.privovik.squire.data.features.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class PhotoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhotoResponse>() {
    /**
     * Positions map to the when branches: 0 is url, 1 is thumbnail, 2 is id and 3 is createdAt.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url", "thumbnail",
        "id", "createdAt"
    )
    /**
     * This adapter is shared by both URL fields, which are non-null Strings.
     */
    private val displayUrlAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "displayUrl"
    )
    private val idAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )
    /**
     * Resolved from the Moshi instance when this adapter is built, so that instance must supply a
     * ZonedDateTime adapter by then.
     */
    private val createdAtAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(
            ZonedDateTime::class.java, emptySet(),
            "createdAt"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"PhotoResponse"})"
    }

    override fun fromJson(reader: JsonReader): PhotoResponse {
        var display: String? = null
        var thumbnail: String? = null
        var id: String? = null
        var createdAt: ZonedDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the property and its JSON key. For example, a null "url" is
                // reported as displayUrl/url.
                0 -> display = displayUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayUrl",
                    "url",
                    reader
                )

                1 -> thumbnail = displayUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "thumbnailUrl",
                    "thumbnail",
                    reader
                )

                // id and createdAt accept an explicit null and also stay null when absent.
                2 -> { id = idAdapter.fromJson(reader) }

                3 -> { createdAt = createdAtAdapter.fromJson(reader) }

                -1 -> {
                    // selectName leaves an unknown key unread, so its name and value are both
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the two URLs are checked here; a missing url or thumbnail throws via
        // missingProperty.
        return PhotoResponse(
            display
                ?: throw Util.missingProperty("displayUrl", "url", reader),
            thumbnail
                ?: throw Util.missingProperty("thumbnailUrl", "thumbnail", reader),
            id, createdAt
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PhotoResponse?
    ) {
        // Writing a null PhotoResponse requires wrapping this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        displayUrlAdapter.toJson(writer, value.displayUrl)
        writer.name("thumbnail")
        displayUrlAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("createdAt")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }
}
