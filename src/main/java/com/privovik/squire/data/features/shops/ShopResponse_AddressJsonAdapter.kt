/*
 * Reads and writes the address sub-object of a shop as JSON through Moshi. fromJson gathers the
 * five keys in any order and skips unknown ones. Since no property has a default, it then
 * constructs Address directly, and toJson writes the same five keys back.
 */
package com.privovik.squire.data.features.shops

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShopResponse_AddressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShopResponse.Address>() {
  /**
   * Indexes 0 to 4 match the when branches in fromJson, so reordering names requires renumbering
   * those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("street", "street2", "city",
      "state", "zip")

  /**
   * Shared by street, city, state and zip, the four required strings.
   */
  private val streetAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "street")
  /**
   * street2 is the only optional field: a JSON null or a missing key leaves it null.
   */
  private val street2Adapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "street2")

  override fun fromJson(reader: JsonReader): ShopResponse.Address {
    var street: String? = null
    var street2: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for street fails immediately with unexpectedNull naming the key; the same
          // pattern guards city, state and zip.
          street = streetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "street",
              reader)
        }
        1 -> {
          street2 = street2Adapter.fromJson(reader)
        }
        2 -> {
          city = streetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
              reader)
        }
        3 -> {
          state = streetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
              reader)
        }
        4 -> {
          zip = streetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Any required key that never appeared fails here with missingProperty; for example, an object
    // without zip throws at that argument.
    return ShopResponse.Address(
      street = street ?: throw Util.missingProperty("street", "street", reader),
      street2 = street2,
      city = city ?: throw Util.missingProperty("city", "city", reader),
      state = state ?: throw Util.missingProperty("state", "state", reader),
      zip = zip ?: throw Util.missingProperty("zip", "zip", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ShopResponse.Address?) {
    // Null is rejected; nullable addresses need nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("street")
    streetAdapter.toJson(writer, value.street)
    writer.name("street2")
    street2Adapter.toJson(writer, value.street2)
    writer.name("city")
    streetAdapter.toJson(writer, value.city)
    writer.name("state")
    streetAdapter.toJson(writer, value.state)
    writer.name("zip")
    streetAdapter.toJson(writer, value.zip)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ShopResponse.Address").append(')')
    }
}
