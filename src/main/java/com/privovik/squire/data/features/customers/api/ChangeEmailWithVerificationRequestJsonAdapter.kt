/*
 * Converts ChangeEmailWithVerificationRequest to and from a JSON object with one "email" string
 * field. fromJson walks the object's names and matches each against options: index 0 fills the
 * email slot, and any other name is skipped together with its value. The constructor runs only
 * after endObject, so a missing key fails there with a JsonDataException. That exception names
 * both the Kotlin property and the JSON key. toJson writes the single field back through the same
 * string adapter.
 */
package com.privovik.squire.data.features.customers.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeEmailWithVerificationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangeEmailWithVerificationRequest>() {
  /**
   * The index of each name here is the number matched in fromJson's when: "email" is 0, and a name
   * that is not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "newEmail")

  override fun toString(): String = "GeneratedJsonAdapter(ChangeEmailWithVerificationRequest)"

  override fun fromJson(reader: JsonReader): ChangeEmailWithVerificationRequest {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once instead of reaching the missing-property check below.
        0 -> email = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("newEmail", "email", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChangeEmailWithVerificationRequest(
        newEmail = email ?: throw Util.missingProperty("newEmail", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ChangeEmailWithVerificationRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.newEmail)
    writer.endObject()
  }
}
