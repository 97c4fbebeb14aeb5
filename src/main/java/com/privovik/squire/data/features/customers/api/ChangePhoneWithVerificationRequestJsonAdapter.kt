/*
 * Converts ChangePhoneWithVerificationRequest to and from a JSON object whose only field is the
 * "phone" string. fromJson reads names one by one and keeps the phone value. It skips names that
 * are not listed together with their values. It builds the object only after endObject, so a
 * missing key becomes a JsonDataException naming newPhone and "phone". toJson is the reverse and
 * always writes exactly that one key. It rejects a null value unless the adapter is wrapped with
 * nullSafe().
 */
package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePhoneWithVerificationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangePhoneWithVerificationRequest>() {
  /**
   * Position 0 in this list is the branch for phone in fromJson; unmatched names select -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "newPhone")

  override fun toString(): String = "GeneratedJsonAdapter(ChangePhoneWithVerificationRequest)"

  override fun fromJson(reader: JsonReader): ChangePhoneWithVerificationRequest {
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // newPhone was not a nullable type, so a null value is an error.
          phone = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("newPhone", "phone", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes a nested object or array, so unknown fields of any shape are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChangePhoneWithVerificationRequest(
        newPhone = phone ?: throw Util.missingProperty("newPhone", "phone", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ChangePhoneWithVerificationRequest?) {
    // Only a null top-level value is refused here; a null phone cannot occur because newPhone is
    // non-null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value.newPhone)
    writer.endObject()
  }
}
