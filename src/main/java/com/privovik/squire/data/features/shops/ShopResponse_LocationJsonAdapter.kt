/*
 * Converts the shop location object, a type string plus an optional list of numeric coordinates,
 * to and from JSON with Moshi. No property has a default, so fromJson builds Location directly
 * once all keys are read, and toJson writes both keys back.
 */
package com.privovik.squire.data.features.shops

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShopResponse_LocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShopResponse.Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "coordinates")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")
  /**
   * Parameterized as List<Double> with boxed elements; the list itself may be null or missing.
   */
  private val coordinatesAdapter: JsonAdapter<List<Double>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
        emptySet(), "coordinates")

  override fun fromJson(reader: JsonReader): ShopResponse.Location {
    var type: String? = null
    var coordinates: List<Double>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // type is required: a JSON null fails here, and a missing key fails at construction with
          // missingProperty.
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          coordinates = coordinatesAdapter.fromJson(reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    return ShopResponse.Location(
      type = type ?: throw Util.missingProperty("type", "type", reader),
      coordinates = coordinates
    )
  }

  override fun toJson(writer: JsonWriter, value: ShopResponse.Location?) {
    // Null is rejected; nullable locations must be wrapped with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("coordinates")
    // coordinates are written as given, null included, leaving the writer to decide how a null
    // appears.
    coordinatesAdapter.toJson(writer, value.coordinates)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ShopResponse.Location").append(')')
    }
}
