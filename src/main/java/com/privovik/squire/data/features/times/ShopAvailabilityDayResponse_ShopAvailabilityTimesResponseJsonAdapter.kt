/*
 * Converts a JSON object with "morning", "afternoon" and "evening" lists into a
 * ShopAvailabilityTimesResponse and writes it back. A single list adapter, built once from the
 * Moshi instance, handles all three fields. fromJson accepts the keys in any order, skips unknown
 * keys, and throws if any field is null or missing. toJson always writes the three keys in a fixed
 * order and rejects a null value.
 */
package com.privovik.squire.data.features.times

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShopAvailabilityDayResponse_ShopAvailabilityTimesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShopAvailabilityDayResponse.ShopAvailabilityTimesResponse>() {
  /**
   * The index of each name here is the branch number in fromJson: 0 is morning, 1 is afternoon and
   * 2 is evening. Reordering these names would put lists into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("morning", "afternoon", "evening")

  /**
   * All three fields share this adapter because they have the same element type. "morning" is
   * passed only as the field name.
   */
  private val listAdapter: JsonAdapter<List<ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse::class.java),
      emptySet(), "morning")

  override fun fromJson(reader: JsonReader): ShopAvailabilityDayResponse.ShopAvailabilityTimesResponse {
    reader.beginObject()
    var morning: List<ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse>? = null
    var afternoon: List<ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse>? = null
    var evening: List<ShopAvailabilityDayResponse.ShopAvailabilityTimeResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of leaving the field unset. If a key appears
          // twice, the later value overwrites the earlier one.
          morning = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("morning", "morning", reader)
        }
        1 -> {
          afternoon = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("afternoon", "afternoon", reader)
        }
        2 -> {
          evening = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evening", "evening", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after the whole object is read, so the order of keys does not matter. For example,
    // {"morning":[],"evening":[]} fails here because afternoon is missing.
    return ShopAvailabilityDayResponse.ShopAvailabilityTimesResponse(
      morning = morning ?: throw Util.missingProperty("morning", "morning", reader),
      afternoon = afternoon ?: throw Util.missingProperty("afternoon", "afternoon", reader),
      evening = evening ?: throw Util.missingProperty("evening", "evening", reader))
  }

  override fun toJson(writer: JsonWriter, value: ShopAvailabilityDayResponse.ShopAvailabilityTimesResponse?) {
    // A null top-level value throws. Callers that need null support wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("morning")
    listAdapter.toJson(writer, value.morning)
    writer.name("afternoon")
    listAdapter.toJson(writer, value.afternoon)
    writer.name("evening")
    listAdapter.toJson(writer, value.evening)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ShopAvailabilityDayResponse.ShopAvailabilityTimesResponse)"
}
